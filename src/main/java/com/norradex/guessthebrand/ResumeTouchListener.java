/*
 * Gives the resume button exactly the New game button's touch handling, with nothing added or
 * changed.
 */
package com.norradex.guessthebrand;

/**
 * The resume button's click sound, as for New game.
 */
class ResumeTouchListener extends NewGameTouchListener
{
  ResumeTouchListener(MainActivity _activity)
  {
    super(_activity);
  }
}

/*
 * Reuses the New game button's touch handling for the score button.
 */
package com.norradex.guessthebrand;

/**
 * The score button's click sound, as for New game.
 */
class ScoreTouchListener extends NewGameTouchListener
{
  ScoreTouchListener(MainActivity _activity)
  {
    super(_activity);
  }
}

/*
 * Plays the click sound on press; all of its behaviour comes from NewGameTouchListener.
 */
package com.norradex.guessthebrand;

/**
 * The about button's click sound, as for New game.
 */
class AboutTouchListener extends NewGameTouchListener
{
  AboutTouchListener(MainActivity _activity)
  {
    super(_activity);
  }
}

/*
 * Reuses the New game button's touch handling for the share button.
 */
package com.norradex.guessthebrand;

/**
 * The share button's click sound, as for New game.
 */
class ShareTouchListener extends NewGameTouchListener
{
  ShareTouchListener(MainActivity _activity)
  {
    super(_activity);
  }
}

/*
 * Plays MainActivity's click sample on ACTION_DOWN only, so a press sounds once rather than on
 * every move or release, and only while soundEnabled is set. volumeRatio goes to both channels,
 * with priority 1, no loop and normal rate.
 */
package com.norradex.guessthebrand;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a press of a main-menu button its click sound, since the buttons' own sound is off. The
 * touch goes on to the click listener.
 */
class NewGameTouchListener implements View.OnTouchListener
{
  final MainActivity  activity;

  NewGameTouchListener(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN && activity.soundEnabled)
    {
      activity.soundPool.play(activity.clickSoundId, activity.volumeRatio, activity.volumeRatio, 1, 0, 1f);
    }
    return false;
  }
}

/*
 * Plays CoffeeBreakActivity's click sample only on ACTION_DOWN and only while soundEnabled is set,
 * at volumeRatio on both channels.
 */
package com.norradex.guessthebrand;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a press of Next its click sound, since the button's own sound is off.
 */
class NextTouchListener implements View.OnTouchListener
{
  final CoffeeBreakActivity  activity;

  NextTouchListener(CoffeeBreakActivity _activity)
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
    // false leaves the touch unconsumed, so the button's click listener still runs.
    return false;
  }
}

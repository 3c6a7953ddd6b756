/*
 * Implements the load-complete callback with an empty body, so a finished load changes nothing in
 * the coffee break activity.
 */
package com.norradex.guessthebrand;

import android.media.SoundPool;

/**
 * The coffee break's click-sound load listener. Nothing waits for the load here: NextTouchListener
 * plays the click whenever sound is on.
 */
class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
  final CoffeeBreakActivity  activity;

  SoundLoadListener(CoffeeBreakActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
  {
  }
}

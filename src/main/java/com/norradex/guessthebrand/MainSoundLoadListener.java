/*
 * Receives MainActivity's SoundPool load callbacks and ignores the sample ID and the status alike.
 */
package com.norradex.guessthebrand;

import android.media.SoundPool;

/**
 * The main menu's click-sound load listener. Nothing waits for the load here: the touch listeners
 * play the click whenever sound is on.
 */
class MainSoundLoadListener implements SoundPool.OnLoadCompleteListener
{
  final MainActivity  activity;

  MainSoundLoadListener(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
  {
  }
}

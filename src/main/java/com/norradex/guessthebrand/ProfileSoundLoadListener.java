/*
 * Sets NewProfileActivity.soundOnClick only when the sample loaded and sound is enabled; otherwise
 * the flag keeps its current value.
 */
package com.norradex.guessthebrand;

import android.media.SoundPool;

/**
 * Once the click sound has loaded, saveProfile plays it when sound is enabled.
 */
class ProfileSoundLoadListener implements SoundPool.OnLoadCompleteListener
{
  final NewProfileActivity  activity;

  ProfileSoundLoadListener(NewProfileActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
  {
    // Status 0 is a successful load.
    if (status == 0 && activity.soundEnabled) activity.soundOnClick = true;
  }
}

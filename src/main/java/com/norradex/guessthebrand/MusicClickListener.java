/*
 * Flips MainActivity's musicEnabled flag, saves it as enableMusic, and starts or stops the music
 * service with the matching button image.
 */
package com.norradex.guessthebrand;

import android.view.View;

/**
 * Turns the background music on or off.
 */
class MusicClickListener implements View.OnClickListener
{
  final MainActivity  activity;

  MusicClickListener(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.musicEnabled = !activity.musicEnabled;
    // commit writes synchronously, so the setting is stored before the service call runs.
    activity.prefs.edit().putBoolean("enableMusic", activity.musicEnabled).commit();
    if (activity.musicEnabled)
    {
      activity.startService(activity.serviceIntent);
      activity.musicButton.setBackgroundResource(R.drawable.bt_main_music1);
    }
    else
    {
      activity.stopService(activity.serviceIntent);
      activity.musicButton.setBackgroundResource(R.drawable.bt_main_music2);
    }
  }
}

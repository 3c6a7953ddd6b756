/*
 * Flips the activity's shared soundEnabled flag, which decides whether button presses click, saves
 * it under enableSound and shows a short toast with the new state.
 */
package com.norradex.guessthebrand;

import android.view.View;
import android.widget.Toast;

/**
 * Turns the sound effects on or off and tells the player the new state.
 */
class SoundClickListener implements View.OnClickListener
{
  final MainActivity  activity;

  SoundClickListener(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.soundEnabled = !activity.soundEnabled;
    // commit writes synchronously, so the new value is stored before the toast appears.
    activity.prefs.edit().putBoolean("enableSound", activity.soundEnabled).commit();
    Toast.makeText(activity, activity.soundEnabled ? R.string.msg_sound_on : R.string.msg_sound_off, Toast.LENGTH_SHORT).show();
  }
}

/*
 * Without a profile, opens NewProfileActivity. Otherwise clears and refills the load queue, resets
 * RunningNo to 0 so that LogoActivity starts at question 1, and opens the game.
 */
package com.norradex.guessthebrand;

import android.content.Intent;
import android.view.View;

/**
 * Starts a new game: the profile form when there is no profile yet, else a fresh round for the
 * profile, keeping its coins.
 */
class NewGameClickListener implements View.OnClickListener
{
  final MainActivity  activity;

  NewGameClickListener(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    // Enabled again in onResume.
    activity.newButton.setEnabled(false);
    if (!activity.scoreManager.hasProfile())
    {
      activity.startActivity(new Intent(activity, NewProfileActivity.class));
      return;
    }
    // Clearing before filling keeps entries from the old round out of the new one.
    activity.scoreManager.clearLoadQueue();
    activity.scoreManager.fillLoadQueue(0);
    activity.prefs.edit().putInt("RunningNo", 0).commit();
    activity.startActivity(new Intent(activity, LogoActivity.class));
  }
}

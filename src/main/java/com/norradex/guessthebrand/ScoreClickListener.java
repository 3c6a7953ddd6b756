/*
 * Starts the daily score screen from the menu with an intent that has no extras; that screen
 * fetches its list itself once it is created.
 */
package com.norradex.guessthebrand;

import android.content.Intent;
import android.view.View;

/**
 * Opens the daily score list.
 */
class ScoreClickListener implements View.OnClickListener
{
  final MainActivity  activity;

  ScoreClickListener(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.startActivity(new Intent(activity, ScoreDailyActivity.class));
  }
}

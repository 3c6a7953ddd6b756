/*
 * Forwards the save button's click to NewProfileActivity.saveProfile and keeps no state beyond the
 * activity.
 */
package com.norradex.guessthebrand;

import android.view.View;

/**
 * Saves the new profile.
 */
class AddProfileClickListener implements View.OnClickListener
{
  final NewProfileActivity  activity;

  AddProfileClickListener(NewProfileActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.saveProfile();
  }
}

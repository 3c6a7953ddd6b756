/*
 * Starts the question screen from the menu with an intent that carries no extras, so the question
 * shown is chosen by that screen itself.
 */
package com.norradex.guessthebrand;

import android.content.Intent;
import android.view.View;

/**
 * Goes back to the game at the saved question.
 */
class ResumeClickListener implements View.OnClickListener
{
  final MainActivity  activity;

  ResumeClickListener(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.startActivity(new Intent(activity, LogoActivity.class));
  }
}

/*
 * Plays the click sample when the activity's sound flag is on, then has LogoActivity.answer check
 * the typed brand.
 */
package com.norradex.guessthebrand;

import android.view.View;

/**
 * Checks the typed answer.
 */
class AnswerClickListener implements View.OnClickListener
{
  final LogoActivity  activity;

  AnswerClickListener(LogoActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    if(activity.soundOn) activity.soundPool.play(activity.clickSound, activity.volume, activity.volume, 1, 0, 1f);
    activity.answer();
  }
}

/*
 * On tap, plays the click sound if sound is on and replaces the current screen with
 * ScoreDailyActivity; the no-animation flag plus overridePendingTransition(0, 0) make the switch
 * instant.
 */
package com.norradex.guessthebrand;

import android.content.Intent;
import android.view.View;

class ScoreDailyClickListener implements View.OnClickListener
{
  final LogoActivity    activity;
  
  ScoreDailyClickListener(LogoActivity _activity)
  {
    activity = _activity;
  }
  
  @Override
  public void onClick(View v)
  {
    if(activity.soundOn) activity.soundPool.play(activity.clickSound, activity.volume, activity.volume, 1, 0, 1f);
    Intent   scoreDaily = new Intent(activity, ScoreDailyActivity.class);
    scoreDaily.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    activity.finish();
    activity.overridePendingTransition(0, 0);
    activity.startActivity(scoreDaily);
  }
}

/*
 * Handles the next-question button: after the click sound it finishes the current screen and
 * either opens the coffee break screen or restarts this activity with its own intent, both without
 * transition animations.
 */
package com.norradex.guessthebrand;

import android.content.Intent;
import android.view.View;

class RestartOrCoffeeClickListener implements View.OnClickListener
{
  final LogoActivity    activity;
  
  RestartOrCoffeeClickListener(LogoActivity _activity)
  {
    activity = _activity;
  }
  
  @Override
  public void onClick(View v)
  {
    // Disabled first so further taps are ignored while the screen is being replaced.
    activity.nextButton.setEnabled(false);
    if(activity.soundOn) activity.soundPool.play(activity.clickSound, activity.volume, activity.volume, 1, 0, 1f);
    // Every multiple of 30 from 30 to 390 leads to a coffee break: questionNumber 60 opens it,
    // while 61 or 420 restart the question screen.
    if(activity.questionNumber == 30 || activity.questionNumber == 60 || activity.questionNumber == 90 || activity.questionNumber == 120 || activity.questionNumber == 150 ||
       activity.questionNumber == 180 || activity.questionNumber == 210 || activity.questionNumber == 240 || activity.questionNumber == 270 || activity.questionNumber == 300 ||
       activity.questionNumber == 330 || activity.questionNumber == 360 || activity.questionNumber == 390)
    {
      Intent   coffeeBreak = new Intent(activity, CoffeeBreakActivity.class);
      coffeeBreak.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      activity.finish();
      activity.overridePendingTransition(0, 0);//Disable transition
      activity.startActivity(coffeeBreak);
    }
    else
    {
      // Reusing getIntent() relaunches this activity with the same extras it was started with.
      Intent  intent = activity.getIntent();
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      activity.finish();
      activity.overridePendingTransition(0, 0);//Disable transition
      activity.startActivity(intent);
    }
  }
}

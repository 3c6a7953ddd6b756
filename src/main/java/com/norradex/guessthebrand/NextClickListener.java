/*
 * Disables Next, then finishes the coffee break and starts a new LogoActivity with no transition
 * in either direction.
 */
package com.norradex.guessthebrand;

import android.content.Intent;
import android.view.View;

/**
 * Goes on from the coffee break to the next question.
 */
class NextClickListener implements View.OnClickListener
{
  final CoffeeBreakActivity  activity;

  NextClickListener(CoffeeBreakActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.nextButton.setEnabled(false);
    Intent  intent = new Intent(activity, LogoActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    activity.finish();
    // overridePendingTransition(0, 0) removes the closing animation, as the intent flag removes
    // the opening one.
    activity.overridePendingTransition(0, 0);
    activity.startActivity(intent);
  }
}

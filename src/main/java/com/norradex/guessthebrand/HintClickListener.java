/*
 * One instance serves each hint button: hint 1 selects the logo's first hint, and any other value
 * selects the second.
 */
package com.norradex.guessthebrand;

import android.view.View;

/**
 * Shows the logo's first or second hint for coins; a hint paid for is not sold again.
 */
class HintClickListener implements View.OnClickListener
{
  final LogoActivity  activity;
  final int           hint;

  HintClickListener(LogoActivity _activity, int _hint)
  {
    activity = _activity;
    hint = _hint;
  }

  @Override
  public void onClick(View v)
  {
    if(activity.soundOn) activity.soundPool.play(activity.clickSound, activity.volume, activity.volume, 1, 0, 1f);
    // showHint returns false when coins are short, so the button stays enabled for a later try.
    if(activity.showHint(hint == 1 ? activity.logo.getHint1() : activity.logo.getHint2())) v.setEnabled(false);
  }
}

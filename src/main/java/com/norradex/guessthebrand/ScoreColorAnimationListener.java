/*
 * Restores the score display once its animation ends by turning the first scoreLength of the
 * activity's sixteen letter views white. The letter views and scoreLength belong to the activity
 * and are read only when the animation finishes, so scoreLength must hold the current length by
 * then; the overrides for animation start and repeat do nothing.
 */
package com.norradex.guessthebrand;

import android.graphics.Color;
import android.view.animation.Animation;

class ScoreColorAnimationListener implements Animation.AnimationListener
{
  final LogoActivity    activity;
  
  ScoreColorAnimationListener(LogoActivity _activity)
  {
    activity = _activity;
  }

  /**
   * The checks are independent and cumulative: scoreLength 4 whitens letters 1 to 4 and leaves 5
   * to 16 as they were; 0 or less changes none, and 16 or more whitens all sixteen.
   */
  @Override
  public void onAnimationEnd(Animation animation) 
  {
    // Farbenie pismen v scoree po otazke 
    if(activity.scoreLength >= 1) activity.scoreLetter1.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 2) activity.scoreLetter2.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 3) activity.scoreLetter3.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 4) activity.scoreLetter4.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 5) activity.scoreLetter5.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 6) activity.scoreLetter6.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 7) activity.scoreLetter7.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 8) activity.scoreLetter8.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 9) activity.scoreLetter9.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 10) activity.scoreLetter10.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 11) activity.scoreLetter11.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 12) activity.scoreLetter12.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 13) activity.scoreLetter13.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 14) activity.scoreLetter14.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 15) activity.scoreLetter15.setTextColor(Color.WHITE);
    if(activity.scoreLength >= 16) activity.scoreLetter16.setTextColor(Color.WHITE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) 
  {
  }

  @Override
  public void onAnimationStart(Animation animation) 
  {
  }
}

/*
 * Once an animation ends, plays the animation sound if sound is on, then shows the interstitial
 * ad, but only when shouldShowAd approves the current question number and the ad reports it is
 * ready.
 */
package com.norradex.guessthebrand;

import android.view.animation.Animation;

class AdAfterAnimationListener implements Animation.AnimationListener
{
  final LogoActivity  activity;
  
  AdAfterAnimationListener(LogoActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) 
  {
    if(activity.soundOn) activity.soundPool.play(activity.animationSound, activity.volume, activity.volume, 1, 0, 1f);
    if(activity.shouldShowAd(activity.questionNumber))
    {
      if(activity.interstitialAd.isReady()) activity.interstitialAd.show();
    }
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

// Stand-in for the Supersonic mediation SDK's interstitial. The ad service is not rebuilt: an
// interstitial is ready once it has loaded, and showing it opens and closes it at once.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;

public class Supersonic
{
  private InterstitialListener  listener;
  private boolean               ready;

  public void setInterstitialListener(InterstitialListener listener)
  {
    this.listener = listener;
  }

  public void initInterstitial(Activity activity, String appKey)
  {
    ready = false;
    listener.onInterstitialInitSuccess();
  }

  public void loadInterstitial()
  {
    ready = true;
    listener.onInterstitialReady();
  }

  public boolean isInterstitialReady()
  {
    return ready;
  }

  public void showInterstitial()
  {
    if (!ready)
    {
      listener.onInterstitialShowFailed(new SupersonicError(509, "No interstitial loaded"));
      return;
    }
    ready = false;
    listener.onInterstitialOpen();
    listener.onInterstitialShowSuccess();
    listener.onInterstitialClose();
  }

  public void onPause(Activity activity)
  {
  }

  public void onResume(Activity activity)
  {
  }
}

// Stand-in for the Google Mobile Ads interstitial. The ad service is not rebuilt: an ad is ready
// once it has loaded, and showing it uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
  private boolean  ready;

  public InterstitialAd(Context context)
  {
  }

  /** Loads an ad for the request. */
  public void loadAd(AdRequest request)
  {
    ready = true;
  }

  public boolean isReady()
  {
    return ready;
  }

  public void show()
  {
    ready = false;
  }
}

/*
 * Forwards a buy tap to onBuy_SKU2_CoinsClicked once, raising the shared purchaseInProgress flag
 * first so taps on any buy button are dropped until it clears.
 */
package com.norradex.guessthebrand;

import android.view.View;

class BuySku2ClickListener implements View.OnClickListener
{
  final LogoActivity   activity;
  
  BuySku2ClickListener(LogoActivity _activity)
  {
    activity = _activity;
  }
  
  @Override
  public void onClick(View buttonView)
  {
    if(!activity.purchaseInProgress)  // Ignore clicks while a purchase is running
    {
      activity.purchaseInProgress = true;
      activity.onBuy_SKU2_CoinsClicked(buttonView);
    }
  }
}

/*
 * Called when the billing flow ends. On success the coin count is parsed from the text after the
 * SKU's last underscore and added through LogoActivity.addCoins.
 */
package com.norradex.guessthebrand;

import com.norradex.guessthebrand.billing.BillingPurchase;
import com.norradex.guessthebrand.billing.BillingResult;
import com.norradex.guessthebrand.billing.OnPurchaseListener;

/**
 * Adds the coins that a finished purchase's SKU names (sku_1_32000 gives 32000) and has the pack
 * consumed through the inventory query. Either way the purchase lock is released.
 */
class PurchaseFinishedListener implements OnPurchaseListener
{
  final LogoActivity  activity;

  PurchaseFinishedListener(LogoActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onPurchaseFinished(BillingResult result, BillingPurchase purchase)
  {
    if (result.isFailure())
    {
      activity.log("Purchase failed: " + result.getMessage(), "E");
    }
    else
    {
      String  sku = purchase.getSku();
      // Example: sku_4_5400 yields 5400; the parse needs only digits after the last underscore.
      activity.addCoins(Integer.parseInt(sku.substring(sku.lastIndexOf('_') + 1)));
      // A fresh inventory query lets InventoryQueryListener consume the pack just bought.
      activity.billingHelper.queryInventoryAsync(new InventoryQueryListener(activity));
    }
    activity.purchaseInProgress = false;
  }
}

/*
 * Handles the result of a billing inventory query by consuming each of the six coin-pack products
 * the inventory still reports as owned.
 */
package com.norradex.guessthebrand;

import com.norradex.guessthebrand.billing.BillingInventory;
import com.norradex.guessthebrand.billing.BillingResult;
import com.norradex.guessthebrand.billing.OnInventoryListener;

class InventoryQueryListener implements OnInventoryListener
{
  final LogoActivity   activity;
  
  InventoryQueryListener(LogoActivity _activity)
  {
    activity = _activity;
  }
  
  @Override
  public void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) 
  {
    // With no billingHelper nothing can be consumed, so the listener only clears
    // purchaseInProgress, which lets the buy buttons accept taps again.
    if (activity.billingHelper == null)
    {
      activity.purchaseInProgress = false;
    }
    else
    {
      // A failed query is logged at level E and also clears purchaseInProgress.
      if (result.isFailure()) 
      {
        activity.log("Failed to query inventory", "E");
        activity.purchaseInProgress = false;
      }
      else 
      {
        // Consume every coin pack that is still owned
        if(inventory.getPurchase("sku_1_32000") != null)
        {
          // consume gets a null listener, so no completion callback comes back here; each product
          // is checked on its own, so several owned packs are all consumed in one pass.
          activity.billingHelper.consume(inventory.getPurchase("sku_1_32000"), null);
        }
        if(inventory.getPurchase("sku_2_12000") != null)
        {
          activity.billingHelper.consume(inventory.getPurchase("sku_2_12000"), null);
        }
        if(inventory.getPurchase("sku_3_8500") != null)
        {
          activity.billingHelper.consume(inventory.getPurchase("sku_3_8500"), null);
        }
        if(inventory.getPurchase("sku_4_5400") != null)
        {
          activity.billingHelper.consume(inventory.getPurchase("sku_4_5400"), null);
        }
        if(inventory.getPurchase("sku_5_2600") != null)
        {
          activity.billingHelper.consume(inventory.getPurchase("sku_5_2600"), null);
        }
        if(inventory.getPurchase("sku_6_500") != null)
        {
          activity.billingHelper.consume(inventory.getPurchase("sku_6_500"), null);
        }
      }
    }
  }
}

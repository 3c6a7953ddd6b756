// Part of the stand-in for Google Play's in-app billing, which is not rebuilt.
package com.norradex.guessthebrand.billing;

import java.util.Set;

public class BillingInventory
{
  private final Set<String>  owned;

  BillingInventory(Set<String> owned)
  {
    this.owned = owned;
  }

  /** The purchase of an owned SKU, or null. */
  public BillingPurchase getPurchase(String sku)
  {
    return owned.contains(sku) ? new BillingPurchase(sku) : null;
  }
}

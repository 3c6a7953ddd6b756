// Part of the stand-in for Google Play's in-app billing, which is not rebuilt.
package com.norradex.guessthebrand.billing;

public class BillingPurchase
{
  private final String  sku;

  BillingPurchase(String sku)
  {
    this.sku = sku;
  }

  public String getSku()
  {
    return sku;
  }
}

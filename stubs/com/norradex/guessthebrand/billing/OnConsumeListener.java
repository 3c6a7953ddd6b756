// Part of the stand-in for Google Play's in-app billing, which is not rebuilt.
package com.norradex.guessthebrand.billing;

public interface OnConsumeListener
{
  void onConsumeFinished(BillingPurchase purchase, BillingResult result);
}

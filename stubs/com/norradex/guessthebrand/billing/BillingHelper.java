// Stand-in for Google Play's in-app billing service, which is not rebuilt. It answers unpaid: a
// purchase fails and nothing is owned, unless a test's own call to markPaid has paid for the SKU.
// A paid purchase is owned until it is consumed. Answers come later on the main thread, as the
// store's do.
package com.norradex.guessthebrand.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class BillingHelper
{
  private static final Set<String>  paid = new HashSet<String>();
  private static final Set<String>  owned = new HashSet<String>();
  private final Handler             handler = new Handler(Looper.getMainLooper());

  public BillingHelper(Context context)
  {
  }

  /** For tests only: the next purchase of this SKU is paid. */
  public static void markPaid(String sku)
  {
    paid.add(sku);
  }

  public void queryInventoryAsync(final OnInventoryListener listener)
  {
    handler.post(() -> listener.onQueryInventoryFinished(new BillingResult(true, "OK"), new BillingInventory(new HashSet<String>(owned))));
  }

  public void launchPurchaseFlow(Activity activity, final String sku, final OnPurchaseListener listener)
  {
    handler.post(() -> {
      if (paid.remove(sku))
      {
        owned.add(sku);
        listener.onPurchaseFinished(new BillingResult(true, "OK"), new BillingPurchase(sku));
      }
      else
      {
        listener.onPurchaseFinished(new BillingResult(false, "Payment declined"), null);
      }
    });
  }

  public void consume(final BillingPurchase purchase, final OnConsumeListener listener)
  {
    handler.post(() -> {
      owned.remove(purchase.getSku());
      if (listener != null) listener.onConsumeFinished(purchase, new BillingResult(true, "OK"));
    });
  }
}

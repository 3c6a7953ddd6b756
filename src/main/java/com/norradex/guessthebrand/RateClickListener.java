/*
 * Sends an ACTION_VIEW intent for a market URI built from this app's package name, so the store
 * app opens at the app's page.
 */
package com.norradex.guessthebrand;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
class RateClickListener implements View.OnClickListener
{
  final CoffeeBreakActivity  activity;

  RateClickListener(CoffeeBreakActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
  }
}

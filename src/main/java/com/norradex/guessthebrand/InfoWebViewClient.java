/*
 * Makes a link tapped in the coffee break WebView load in that view.
 */
package com.norradex.guessthebrand;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the coffee break page's links inside its WebView.
 */
class InfoWebViewClient extends WebViewClient
{
  final CoffeeBreakActivity  activity;

  InfoWebViewClient(CoffeeBreakActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    // True tells the WebView that the load was handled here.
    return true;
  }
}

// Stand-in for the Google Mobile Ads request builder, under the obfuscated name that the app
// calls. The ad service is not rebuilt: the request carries nothing.
package com.google.android.gms.ads;

public class d_2
{
  /** Builds the request. */
  public d_2 a()
  {
    return this;
  }
}

// Stand-in for the Google Mobile Ads banner view, under the obfuscated names that the app calls.
// The ad service is not rebuilt: the view stays empty and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
  public AdView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /** Loads the banner of the request. */
  public void a(d_2 request)
  {
  }

  /** Destroys the banner. */
  public void a()
  {
  }

  /** Pauses the banner. */
  public void b()
  {
  }

  /** Resumes the banner. */
  public void c()
  {
  }
}

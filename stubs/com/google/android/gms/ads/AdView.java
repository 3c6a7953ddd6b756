// Stand-in for the Google Mobile Ads banner view, under the names that the app calls.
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
  public void loadAd(AdRequest request)
  {
  }

  /** Destroys the banner. */
  public void destroy()
  {
  }

  /** Pauses the banner. */
  public void pause()
  {
  }

  /** Resumes the banner. */
  public void resume()
  {
  }
}

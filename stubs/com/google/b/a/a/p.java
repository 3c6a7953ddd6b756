// Stand-in for the Google Analytics tracker, under the obfuscated names that the app calls. The
// analytics service is not rebuilt: it records nothing.
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;

public class p
{
  private static p  instance;

  /** Gives the tracker. */
  public static p a(Context context)
  {
    if (instance == null) instance = new p();
    return instance;
  }

  /** An activity starts. */
  public void a(Activity activity)
  {
  }

  /** An activity stops. */
  public void b(Activity activity)
  {
  }
}

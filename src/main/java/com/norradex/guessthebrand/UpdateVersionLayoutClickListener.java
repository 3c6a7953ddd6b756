/*
 * Reuses the OK listener's dismiss-and-record step, then sends a view intent for the store page of
 * this package.
 */
package com.norradex.guessthebrand;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Closes the rating dialog as OK does, then opens this app's store page.
 */
class UpdateVersionLayoutClickListener extends UpdateVersionOkClickListener
{
  UpdateVersionLayoutClickListener(MainActivity _activity, Dialog _dialog)
  {
    super(_activity, _dialog);
  }

  @Override
  public void onClick(View v)
  {
    // Calling super first records the info row even if no app can handle the store intent that
    // follows.
    super.onClick(v);
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
  }
}

/*
 * Dismisses the dialog it was built with, then calls markInfoVersion, which adds one row to the
 * info table. The menu's test shows that deleting those rows makes the dialog appear again.
 */
package com.norradex.guessthebrand;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the rating dialog and records that it was shown, so it shows once.
 */
class UpdateVersionOkClickListener implements View.OnClickListener
{
  final MainActivity  activity;
  final Dialog        dialog;

  UpdateVersionOkClickListener(MainActivity _activity, Dialog _dialog)
  {
    activity = _activity;
    dialog = _dialog;
  }

  @Override
  public void onClick(View v)
  {
    dialog.dismiss();
    activity.scoreManager.markInfoVersion();
  }
}

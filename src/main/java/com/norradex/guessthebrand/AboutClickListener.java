/*
 * Opens the About menu as a dialog whose rows come from the shared MenuDialogAdapter, then acts on
 * the row picked: rows 0 and 1 open store pages through ACTION_VIEW intents, and any other row
 * shows the about text.
 */
package com.norradex.guessthebrand;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shows the About menu: this app's store page, the maker's page in the store and the about text.
 */
class AboutClickListener implements View.OnClickListener, DialogInterface.OnClickListener
{
  final MainActivity       activity;
  final MenuDialogAdapter  adapter;

  AboutClickListener(MainActivity _activity, MenuDialogAdapter _adapter)
  {
    activity = _activity;
    adapter = _adapter;
  }

  @Override
  public void onClick(View v)
  {
    // Passing this as the dialog listener sends the picked row to the second onClick below.
    new AlertDialog.Builder(activity).setTitle(R.string.msg_about_menu).setAdapter(adapter, this).show();
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // which is the row's position in the adapter, so the menu's item order must match these
    // branches.
    if (which == 0)
    {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
    else if (which == 1)
    {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Norradex")));
    }
    else
    {
      new AlertDialog.Builder(activity).setTitle(R.string.app_name).setMessage(R.string.msg_about).setPositiveButton(R.string.bt_ok, null).show();
    }
  }
}

/*
 * Builds a plain-text send intent holding the share message followed by this app's store page
 * address, which is made from the package name, and launches it through a chooser.
 */
package com.norradex.guessthebrand;

import android.content.Intent;
import android.view.View;

/**
 * Sends a text about the game through the system's share chooser.
 */
class ShareClickListener implements View.OnClickListener
{
  final MainActivity  activity;

  ShareClickListener(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onClick(View v)
  {
    Intent  share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.msg_share)
        + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    // Wrapping the intent in a chooser lets the player pick the target app every time.
    activity.startActivity(Intent.createChooser(share, activity.getString(R.string.msg_share_title)));
  }
}

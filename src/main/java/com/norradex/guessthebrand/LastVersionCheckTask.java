/*
 * Reads the server's version code over HTTP on a background thread, then compares it on the UI
 * thread with the installed versionCode and shows a long toast when the server's number is higher.
 * Any network or parse failure becomes null, and onPostExecute ignores null.
 */
package com.norradex.guessthebrand;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the newest version code from the game server and tells the player when it is above the
 * app's own. Offline, or when the server fails, it says nothing.
 */
class LastVersionCheckTask extends AsyncTask<Void, Void, Integer>
{
  final MainActivity  activity;

  LastVersionCheckTask(MainActivity _activity)
  {
    activity = _activity;
  }

  @Override
  protected Integer doInBackground(Void... params)
  {
    try
    {
      HttpURLConnection  connection = (HttpURLConnection) new URL(GameServerApi.getAbsoluteUrl("version")).openConnection();
      // Ten-second connect and read timeouts stop a stalled server from holding the background
      // thread indefinitely.
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      BufferedReader  reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      try
      {
        // Only the first line counts; if the reply has no line, readLine returns null, trim then
        // throws, and the catch below returns null.
        return Integer.valueOf(reader.readLine().trim());
      }
      finally
      {
        reader.close();
      }
    }
    catch (Exception e)
    {
      return null;
    }
  }

  @Override
  protected void onPostExecute(Integer lastVersion)
  {
    try
    {
      // Example: server 12 against installed 11 shows the toast; equal codes show nothing.
      if (lastVersion != null && lastVersion > activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode)
      {
        Toast.makeText(activity, R.string.msg_new_version, Toast.LENGTH_LONG).show();
      }
    }
    catch (PackageManager.NameNotFoundException e)
    {
    }
  }
}

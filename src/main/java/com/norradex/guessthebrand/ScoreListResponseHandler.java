/*
 * Receives the asynchronous HTTP reply for the daily scores on behalf of ScoreDailyActivity. A
 * successful reply is parsed as a JSON array and handed to showScores. A body that does not parse
 * is routed into onFailure, so transport failures and bad bodies both end in the same long toast.
 */
package com.norradex.guessthebrand;

import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;

import cz.msebera.android.httpclient.Header;

/**
 * Shows the daily scores; offline, or when the server fails, tells the player so.
 */
class ScoreListResponseHandler extends TextHttpResponseHandler
{
  final ScoreDailyActivity  activity;

  ScoreListResponseHandler(ScoreDailyActivity _activity)
  {
    activity = _activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String responseString)
  {
    try
    {
      activity.showScores(new JSONArray(responseString));
    }
    catch (JSONException e)
    {
      onFailure(statusCode, headers, responseString, e);
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
  {
    Toast.makeText(activity, activity.getString(R.string.msg_online_score), Toast.LENGTH_LONG).show();
  }
}

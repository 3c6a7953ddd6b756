/*
 * Sends GET and POST requests through one shared AsyncHttpClient, turning each relative path into
 * a full URL first; results reach the caller's handler, not a return value.
 */
package com.norradex.guessthebrand;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class GameServerApi 
{
  private static String   APP_SERVER_URL = "http://www.quizserver.example/guessthebrand/";
  private static AsyncHttpClient  client = new AsyncHttpClient();

  // The setting gameserver.url points the app at another server, such as the stand-in on this
  // machine.
  static String getAbsoluteUrl(String relativeUrl) 
  {
      // The relative path is appended as is, so the base needs its trailing slash: the path score
      // yields the base followed directly by score.
      return System.getProperty("gameserver.url", APP_SERVER_URL) + relativeUrl;
  }

  public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) 
  {
      client.get(getAbsoluteUrl(url), params, responseHandler);
  }

  public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) 
  {
      client.post(getAbsoluteUrl(url), params, responseHandler);
  }
}

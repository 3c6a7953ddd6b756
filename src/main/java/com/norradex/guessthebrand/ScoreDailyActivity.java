/*
 * Shows one day's leaderboard fetched from the game server. onCreate sets up the list view and a
 * LogoDatabase that serves only as a country lookup, then starts an asynchronous GET whose handler
 * calls showScores with the parsed array. Until that reply arrives the list has no adapter, and if
 * the request fails only a toast is shown. showScores turns each JSON object into a row map that
 * SimpleAdapter binds to the row layout by key.
 */
package com.norradex.guessthebrand;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ScoreDaily Activity.<br>
 * Lists today's scores from the game server: flag, name, country and score of each player.<br>
 */
public class ScoreDailyActivity extends Activity{

  LogoDatabase scoreManager;
  ListView scoreList;

  /**
   * Fills the list from the server's answer, best first as the server sends it.
   */
  void showScores(JSONArray scores) throws JSONException {
    List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    // A row missing province, name or score makes getInt or getString throw, which drops the whole
    // list and ends in the handler's failure toast.
    for (int i = 0; i < scores.length(); i++) {
      JSONObject score = scores.getJSONObject(i);
      Map<String, Object> row = new HashMap<String, Object>();
      row.put("flag", scoreManager.getCountryFlagResId(score.getInt("province")));
      row.put("name", score.getString("name"));
      row.put("country", scoreManager.getCountryName(score.getInt("province")));
      // The score is turned into a string so the adapter sets it as text; province is the country
      // index used for both flag and name.
      row.put("score", "" + score.getInt("score"));
      rows.add(row);
    }
    // The key array and the view-id array pair up by position, so their orders must stay matched.
    scoreList.setAdapter(new SimpleAdapter(this, rows, R.layout.row_score_daily,
        new String[] {"flag", "name", "country", "score"}, new int[] {R.id.iv_flag, R.id.tv_name, R.id.tv_country, R.id.tv_score}));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_score_daily);
    scoreList = (ListView) findViewById(R.id.lv_score);
    // Only the country names and flags are used, so the database is never opened here.
    scoreManager = new LogoDatabase(this);
    GameServerApi.get("score", null, new ScoreListResponseHandler(this));
  }
}

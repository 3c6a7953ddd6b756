/*
 * Runs a whole round trip against a local GameServer. A seeded player answers question 1 right,
 * the score button on the question screen leads to the daily list, and the list must then show
 * that player's single row. A second test starts the list with no server running and expects the
 * failure toast.
 */
package com.norradex.guessthebrand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norradex.guessthebrand.server.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreDailyActivityTest
{
  final String serverUrl = System.getProperty("gameserver.url");

  @After
  public void restoreServer()
  {
    System.setProperty("gameserver.url", serverUrl);
  }

  @Test
  public void rightAnswersScoreArrivesAndIsListedWithFlagAndCountry() throws Exception
  {
    GameServer server = new GameServer(0, 1);
    // The URL is built from getPort, so the test does not depend on a fixed port.
    System.setProperty("gameserver.url", "http://localhost:" + server.getPort() + "/guessthebrand/");
    LogoDatabase db = TestGame.player(0, 0);
    LogoActivity game = Robolectric.buildActivity(LogoActivity.class).setup().get();
    ((EditText) game.findViewById(R.id.et_answer)).setText(TestGame.brand(db.getLoadedLogo(1)));
    game.findViewById(R.id.bt_answer).performClick();
    game.findViewById(R.id.bt_score_daily).performClick();
    Intent daily = shadowOf(game).getNextStartedActivity();

    ScoreDailyActivity activity = null;
    // The screen is rebuilt until its list has rows, at most 50 times. Each pass waits for either
    // an adapter or a toast, since a failed fetch only toasts.
    for (int i = 0; i < 50 && (activity == null || activity.scoreList.getCount() == 0); i++)
    {
      // The score is posted in the background, so the list is asked again until it holds it.
      activity = Robolectric.buildActivity(ScoreDailyActivity.class, daily).setup().get();
      ScoreDailyActivity started = activity;
      TestGame.waitFor(() -> started.scoreList.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
    }
    server.stop();
    // Exactly one row is expected, for the seeded player: 100 points, the country at position 46
    // and that country's flag drawable f046.
    assertEquals(1, activity.scoreList.getCount());
    View row = activity.scoreList.getAdapter().getView(0, null, activity.scoreList);
    assertEquals("Anna", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    assertEquals("Germany", ((TextView) row.findViewById(R.id.tv_country)).getText().toString());
    assertEquals("100", ((TextView) row.findViewById(R.id.tv_score)).getText().toString());
    assertEquals(R.drawable.f046, shadowOf(((ImageView) row.findViewById(R.id.iv_flag)).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void serverDownIsToldToThePlayer() throws Exception
  {
    // No GameServer is started in this test, so the request fails and the handler's toast is the
    // screen's only output.
    ScoreDailyActivity activity = Robolectric.buildActivity(ScoreDailyActivity.class).setup().get();
    TestGame.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals(activity.getString(R.string.msg_online_score), ShadowToast.getTextOfLatestToast());
  }
}

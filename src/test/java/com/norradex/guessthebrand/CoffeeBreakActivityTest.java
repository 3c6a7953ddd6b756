/*
 * Drives the coffee break screen under Robolectric for a player at question 30 with 200 coins and
 * sound on. It checks the coin label and the first web page loaded, that the rate button starts a
 * store view intent, and that touching Next plays the click sample. Clicking Next must then finish
 * the screen and start the question screen, which opens at question 31.
 */
package com.norradex.guessthebrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CoffeeBreakActivityTest
{
  @Test
  public void rateOpensTheStoreAndNextClicksBackToTheNextQuestion()
  {
    TestGame.player(30, 200);
    TestGame.prefs().edit().putBoolean("enableSound", true).commit();
    // Robolectric's media player plays only sources that it is told the length of.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    CoffeeBreakActivity activity = Robolectric.buildActivity(CoffeeBreakActivity.class).setup().get();
    assertEquals("200", ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString());
    assertEquals(activity.getString(R.string.link_coffee_break_url1), shadowOf((WebView) activity.findViewById(R.id.wv_info)).getLastLoadedUrl());

    activity.findViewById(R.id.bt_rate_this_app).performClick();
    assertEquals("market://details?id=com.norradex.guessthebrand", shadowOf(activity).getNextStartedActivity().getDataString());
    // A down event reaches only the touch listener, so this checks just the sound; performClick
    // below does the navigation.
    activity.nextButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s_click));
    activity.nextButton.performClick();
    assertTrue(activity.isFinishing());
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(LogoActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(31, Robolectric.buildActivity(LogoActivity.class, next).setup().get().questionNumber);
  }
}

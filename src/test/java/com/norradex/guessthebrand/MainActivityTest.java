/*
 * Tests the menu screen: launch, new game with and without a profile, the coin code check, and the
 * resume, score, sound, music, share and about buttons. It also covers the one-time rating dialog,
 * the server version check and the back-press interstitial. Tests that point the app at a local
 * GameServer change the gameserver.url system property, so the value read when the test object is
 * built is put back after each test. nextStarted reduces the next started intent to a class name,
 * or to action plus data when the intent has no component.
 */
package com.norradex.guessthebrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norradex.guessthebrand.server.GameServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
  final String serverUrl = System.getProperty("gameserver.url");

  @After
  public void restoreServer()
  {
    System.setProperty("gameserver.url", serverUrl);
  }

  static MainActivity start()
  {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  static String nextStarted(MainActivity activity)
  {
    Intent next = shadowOf(activity).getNextStartedActivity();
    return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
  }

  @Test
  public void launcherStartsTheMenu()
  {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norradex.guessthebrand");
    // With nothing played, resume is hidden; in the next-but-one test a player at question 12
    // makes it visible.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertTrue(activity.findViewById(R.id.bt_new).isShown());
    assertTrue(activity.findViewById(R.id.bt_score).isShown());
    assertEquals(View.INVISIBLE, activity.resumeButton.getVisibility());
  }

  @Test
  public void newGameWithoutProfileOpensTheForm()
  {
    MainActivity activity = start();
    activity.newButton.performClick();
    // The button is disabled right after the tap, while the profile form is being opened.
    assertFalse(activity.newButton.isEnabled());
    assertEquals(NewProfileActivity.class.getName(), nextStarted(activity));
  }

  @Test
  public void newGameWithProfileStartsAFreshRoundKeepingTheCoins()
  {
    // For a player at question 12 with 300 coins, New game resets RunningNo to 0, keeps the 300
    // coins and refills the queue to 31 slots.
    LogoDatabase db = TestGame.player(12, 300);
    MainActivity activity = start();
    assertEquals(View.VISIBLE, activity.resumeButton.getVisibility());
    activity.newButton.performClick();
    assertEquals(LogoActivity.class.getName(), nextStarted(activity));
    assertEquals(0, TestGame.prefs().getInt("RunningNo", -1));
    assertEquals(300, TestGame.prefs().getInt("AppCoin", 0));
    db.open();
    assertEquals(31, db.getLoadCount());
  }

  @Test
  public void coinsWithAWrongCodeAreReset()
  {
    // 5000 coins stored with a code that does not match computeAppCode of "5000" are wiped to 0 on
    // start.
    TestGame.prefs().edit().putInt("AppCoin", 5000).putString("AppCode", "0000").commit();
    start();
    assertEquals(0, TestGame.prefs().getInt("AppCoin", -1));
  }

  @Test
  public void resumeAndScoreOpenTheirScreens()
  {
    MainActivity activity = start();
    // No player exists here, yet the hidden resume button still starts the question screen when
    // clicked directly.
    activity.resumeButton.performClick();
    assertEquals(LogoActivity.class.getName(), nextStarted(activity));
    activity.scoreButton.performClick();
    assertEquals(ScoreDailyActivity.class.getName(), nextStarted(activity));
  }

  @Test
  public void soundAndMusicTurnOffAndOn()
  {
    MainActivity activity = start();
    activity.soundButton.performClick();
    assertFalse(TestGame.prefs().getBoolean("enableSound", true));
    assertEquals(activity.getString(R.string.msg_sound_off), ShadowToast.getTextOfLatestToast());

    // Started services are cleared first so only the music button's effect is seen. Each press
    // toggles enableMusic, stops or starts BackgroundSoundService and swaps the button between two
    // drawables.
    shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    activity.musicButton.performClick();
    assertFalse(TestGame.prefs().getBoolean("enableMusic", true));
    assertEquals(BackgroundSoundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    assertEquals(R.drawable.bt_main_music2, shadowOf(activity.musicButton.getBackground()).getCreatedFromResId());
    activity.musicButton.performClick();
    assertTrue(TestGame.prefs().getBoolean("enableMusic", false));
    assertEquals(BackgroundSoundService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    assertEquals(R.drawable.bt_main_music1, shadowOf(activity.musicButton.getBackground()).getCreatedFromResId());
  }

  @Test
  public void aPressClicksOnlyWhenSoundIsOn()
  {
    MainActivity activity = start();
    // The same down event is reused for two buttons. After sound is turned off the about button's
    // press plays nothing, so both touch listeners follow the one flag.
    MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
    activity.shareButton.dispatchTouchEvent(down);
    assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s_click));
    // The played record is cleared so the second check sees only the later press.
    shadowOf(activity.soundPool).clearPlayed();
    activity.soundButton.performClick();
    activity.aboutButton.dispatchTouchEvent(down);
    assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.s_click));
  }

  @Test
  public void aboutMenuOpensTheStorePagesAndTheAboutText()
  {
    MainActivity activity = start();
    // The about dialog lists three items: the first two start view intents for this app's store
    // page and the publisher's store search, and the third opens the about text in a new dialog.
    // The dialog is reopened each round because clicking an item closes it.
    String[] expected = {"android.intent.action.VIEW market://details?id=com.norradex.guessthebrand", "android.intent.action.VIEW market://search?q=pub:Norradex"};
    for (int item = 0; item < 2; item++)
    {
      activity.aboutButton.performClick();
      shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
      assertEquals(expected[item], nextStarted(activity));
    }
    activity.aboutButton.performClick();
    assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
    assertEquals(activity.getString(R.string.msg_about), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
  }

  @Test
  public void shareSendsATextThroughTheChooser()
  {
    MainActivity activity = start();
    activity.shareButton.performClick();
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the real send intent in EXTRA_INTENT, whose text begins with msg_share
    // and has the store address after it.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.msg_share)));
  }

  @Test
  public void ratingDialogShowsOnceAndItsLayoutOpensTheStore()
  {
    MainActivity activity = start();
    // On a first start the rating dialog is already showing. OK closes it, and a second start
    // shows no dialog because the info row now exists.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.bt_update_version_ok).performClick();
    assertFalse(dialog.isShowing());
    ShadowDialog.reset();
    start();
    assertNull(ShadowDialog.getLatestDialog());

    // Deleting every tb_info row makes the next start show the dialog again; this time the whole
    // layout is tapped, which closes it and opens the store page.
    new LogoDatabaseHelper(activity).getWritableDatabase().execSQL("DELETE FROM tb_info");
    activity = start();
    dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.ll_update_version).performClick();
    assertFalse(dialog.isShowing());
    assertEquals("android.intent.action.VIEW market://details?id=com.norradex.guessthebrand", nextStarted(activity));
  }

  @Test
  public void newerVersionOnTheServerIsAnnouncedAndTheSameIsNot() throws Exception
  {
    // A server reporting version 1 gives no toast and version 2 gives msg_new_version. waitFor
    // polls for that toast, so for version 1 the check runs only after waitFor stops waiting.
    for (int version = 1; version <= 2; version++)
    {
      GameServer server = new GameServer(0, version);
      System.setProperty("gameserver.url", "http://localhost:" + server.getPort() + "/guessthebrand/");
      // Toasts are reset each round so a toast from an earlier start cannot be read as this
      // round's.
      ShadowToast.reset();
      MainActivity activity = start();
      String newVersion = activity.getString(R.string.msg_new_version);
      TestGame.waitFor(() -> newVersion.equals(ShadowToast.getTextOfLatestToast()));
      assertEquals(version == 2, newVersion.equals(ShadowToast.getTextOfLatestToast()));
      server.stop();
    }
  }

  @Test
  public void backShowsTheReadyInterstitialAndItsCloseLeaves()
  {
    MainActivity activity = start();
    // The interstitial is ready right after start, with a toast. Back shows it and its close
    // finishes the menu, so it is no longer ready.
    assertTrue(activity.supersonic.isInterstitialReady());
    assertTrue(ShadowToast.showedToast(activity.getString(R.string.supersonic_msg_text)));
    activity.onBackPressed();
    assertFalse(activity.supersonic.isInterstitialReady());
    assertTrue(activity.isFinishing());
  }
}

/*
 * Prepares Robolectric tests: it opens the logo database with one profile and a filled queue,
 * writes the preferences the app reads, and polls a condition while running the tasks posted to
 * the main looper.
 */
package com.norradex.guessthebrand;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Sets up a player as the app leaves one, and waits for answers from other threads. */
class TestGame
{
  static SharedPreferences prefs()
  {
    return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
  }

  /** A profile with a filled queue, at the given question, with coins saved as the app saves them. */
  static LogoDatabase player(int runningNo, int coins)
  {
    LogoDatabase db = new LogoDatabase(RuntimeEnvironment.getApplication());
    db.open();
    db.insertProfile("player-1", "Anna", 46);
    db.fillLoadQueue(0);
    // commit writes at once, and AppCode comes from computeAppCode on the same coins string, so
    // the two saved values match.
    prefs().edit().putInt("RunningNo", runningNo).putInt("AppCoin", coins)
        .putString("AppCode", MainActivity.computeAppCode("" + coins)).putBoolean("enableSound", false).commit();
    return db;
  }

  static String brand(LogoRecord logo)
  {
    StringBuilder name = new StringBuilder();
    for (int i = 1; i <= logo.getWordNum(); i++) name.append(logo.getCh(i));
    return name.toString();
  }

  static void waitFor(BooleanSupplier done) throws InterruptedException
  {
    // Stops after 500 rounds (about ten seconds at 20 ms each) without failing, so the caller must
    // check the condition again.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
    {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }
}

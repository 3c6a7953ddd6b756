/*
 * Tests the question screen against a player seeded by TestGame.player, which sets the running
 * question number and coin count and returns the LogoDatabase it wrote to. Helpers type an answer
 * and press the answer button, or read a label. The cases cover the first screen, right, wrong and
 * blank answers, hint costs, the coffee break after question 30 and the end of the queue. They
 * also cover purchases through BillingHelper, where the main looper is idled so posted callbacks
 * run before the asserts.
 */
package com.norradex.guessthebrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norradex.guessthebrand.billing.BillingHelper;
import com.norradex.guessthebrand.billing.BillingInventory;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest
{
  LogoDatabase db;

  /**
   * runningNo counts questions already answered: start(0, …) opens question 1 and start(29, …)
   * opens question 30.
   */
  LogoActivity start(int runningNo, int coins)
  {
    db = TestGame.player(runningNo, coins);
    return Robolectric.buildActivity(LogoActivity.class).setup().get();
  }

  static void answer(LogoActivity activity, String typed)
  {
    ((EditText) activity.findViewById(R.id.et_answer)).setText(typed);
    activity.findViewById(R.id.bt_answer).performClick();
  }

  static String text(LogoActivity activity, int id)
  {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void showsTheQueuedLogoWithLevelCoinsAndScore()
  {
    // With running number 0 the screen shows queue slot 1, whose image is the drawable named logo
    // plus that slot's id.
    LogoActivity activity = start(0, 200);
    LogoRecord logo = db.getLoadedLogo(1);
    assertEquals(1, activity.questionNumber);
    assertEquals(activity.getResources().getIdentifier("logo" + logo.getId(), "drawable", activity.getPackageName()),
        shadowOf(((ImageView) activity.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());
    assertEquals("Level 1", text(activity, R.id.tv_level));
    assertEquals("200", text(activity, R.id.tv_coin));
    // A score of 0 fills only the first score letter, so scoreLength is 1.
    assertEquals("0", activity.scoreLetter1.getText().toString());
    assertEquals(1, activity.scoreLength);
  }

  @Test
  public void rightAnswerScoresAndShowsNext()
  {
    LogoActivity activity = start(0, 0);
    // Spaces around a lower-cased brand are still accepted. The 100 points go both to the
    // profile's max and to the three score letters.
    answer(activity, " " + TestGame.brand(db.getLoadedLogo(1)).toLowerCase() + " ");
    assertEquals(100, db.getProfile().getMax());
    assertEquals("100", activity.scoreLetter1.getText() + "" + activity.scoreLetter2.getText() + activity.scoreLetter3.getText());
    // RunningNo moves from 0 to 1 once the question is answered, right or wrong, as the next test
    // also shows.
    assertEquals(1, TestGame.prefs().getInt("RunningNo", 0));
    assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
    assertFalse(activity.findViewById(R.id.bt_answer).isEnabled());
    // After two seconds of posted work the last score letter ends white.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(Color.WHITE, activity.scoreLetter3.getCurrentTextColor());
  }

  @Test
  public void wrongAnswerShowsTheBrandAndEmptyOneIsRefused()
  {
    LogoActivity activity = start(0, 0);
    // A blank answer only toasts. The wrong answer after it moves RunningNo only to 1, so the
    // blank press counted nothing.
    answer(activity, "   ");
    assertEquals(activity.getString(R.string.msg_empty_answer), ShadowToast.getTextOfLatestToast());
    assertEquals(View.INVISIBLE, activity.nextButton.getVisibility());

    answer(activity, "Nobrand");
    String brand = TestGame.brand(db.getLoadedLogo(1));
    // A wrong answer reveals the brand through the msg_wrong format and leaves the max score at 0.
    assertEquals(activity.getString(R.string.msg_wrong, brand), text(activity, R.id.tv_result));
    assertEquals(0, db.getProfile().getMax());
    assertEquals(1, TestGame.prefs().getInt("RunningNo", 0));
    assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
  }

  @Test
  public void hintCostsCoinsAndIsRefusedWithoutThem()
  {
    // Hint 1 costs 100 (150 becomes 50). Hint 2 costs more than 50: with 50 left it is refused,
    // and the hint text and coin label stay as they were.
    LogoActivity activity = start(0, 150);
    activity.findViewById(R.id.bt_hint1).performClick();
    assertEquals(db.getLoadedLogo(1).getHint1(), text(activity, R.id.tv_hint));
    assertEquals(50, TestGame.prefs().getInt("AppCoin", 0));
    // AppCode is rewritten with every coin change; coins whose code does not match are reset by
    // MainActivity, as its own test shows.
    assertEquals(MainActivity.computeAppCode("50"), TestGame.prefs().getString("AppCode", ""));

    activity.findViewById(R.id.bt_hint2).performClick();
    assertEquals(activity.getString(R.string.msg_no_coins), ShadowToast.getTextOfLatestToast());
    assertEquals(db.getLoadedLogo(1).getHint1(), text(activity, R.id.tv_hint));
    assertEquals("50", text(activity, R.id.tv_coin));
  }

  @Test
  public void nextAfterQuestion30IsTheCoffeeBreakAndAfter31TheNextQuestion()
  {
    // Question 30 is answered wrong on purpose; once the delayed work has run, the interstitial
    // has been used and is no longer ready.
    LogoActivity activity = start(29, 0);
    answer(activity, "x");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertFalse("the tenth question shows the interstitial", activity.interstitialAd.isReady());
    activity.nextButton.performClick();
    assertEquals(CoffeeBreakActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    // A rebuild with no extras still opens question 31, so the number comes from what the answer
    // stored, not from the intent. Here the interstitial stays ready and Next goes straight to
    // question 32.
    activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
    assertEquals(31, activity.questionNumber);
    answer(activity, "x");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(activity.interstitialAd.isReady());
    activity.nextButton.performClick();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(LogoActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(32, Robolectric.buildActivity(LogoActivity.class, next).setup().get().questionNumber);
  }

  @Test
  public void endOfTheQueueEndsTheGame()
  {
    // A new queue holds 31 slots, so start(31, …) asks for slot 32, which is empty; the screen
    // toasts game over and finishes during setup.
    LogoActivity activity = start(31, 0);
    assertEquals(activity.getString(R.string.msg_game_over), ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void unpaidPurchaseAddsNothingAndReleasesTheLock()
  {
    // Without markPaid the purchase comes back unpaid. purchaseInProgress is set on the tap and
    // cleared when the posted result arrives, and the coins stay at 10.
    LogoActivity activity = start(0, 10);
    activity.findViewById(R.id.bt_buy1).performClick();
    assertTrue(activity.purchaseInProgress);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(activity.purchaseInProgress);
    assertEquals(10, TestGame.prefs().getInt("AppCoin", 0));
  }

  @Test
  public void paidPurchaseAddsCoinsAndIsConsumedWhileASecondTapIsIgnored()
  {
    LogoActivity activity = start(0, 10);
    // Both SKUs are paid, but the second tap comes while the first purchase holds the lock, so
    // only sku_2 lands: 10 + 12000 = 12010.
    BillingHelper.markPaid("sku_2_12000");
    BillingHelper.markPaid("sku_3_8500");
    activity.findViewById(R.id.bt_buy2).performClick();
    activity.findViewById(R.id.bt_buy3).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(activity.purchaseInProgress);
    assertEquals(12010, TestGame.prefs().getInt("AppCoin", 0));
    assertEquals(MainActivity.computeAppCode("12010"), TestGame.prefs().getString("AppCode", ""));
    assertEquals("12010", text(activity, R.id.tv_coin));

    // A fresh inventory query no longer lists sku_2, so the purchase was consumed after the coins
    // were added; the one-slot array lets the lambda hand its result out.
    BillingInventory[] inventory = new BillingInventory[1];
    new BillingHelper(activity).queryInventoryAsync((result, owned) -> inventory[0] = owned);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(inventory[0].getPurchase("sku_2_12000"));
  }
}

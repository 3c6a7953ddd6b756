/*
 * Runs one question of the game. onCreate reads coins, sound and the question counter from shared
 * preferences, opens LogoDatabase, loads the logo queued for that question and wires the buttons
 * to small listener classes. answer() scores the typed name, saves progress and reveals Next;
 * showHint and addCoins spend and store coins, and the buy methods start purchases whose listener
 * adds coins back. The listeners read the package-private fields directly, so those fields are the
 * screen's shared state.
 */
package com.norradex.guessthebrand;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norradex.guessthebrand.billing.BillingHelper;

/**
 * Logo Activity.<br>
 * The game screen: the logo of question RunningNo + 1, an answer field, two hints for coins, the
 * score digit by digit and the coin packs.<br>
 * Used {@link SoundPool} for sound effects.<br>
 * AdMob(Google play services ads) banner and interstitial added.<br>
 */
public class LogoActivity extends Activity{

  boolean soundOn; // for checking if sound is enabled
  SoundPool soundPool;
  /**
   * Sample IDs from soundPool.load in onCreate, which the click listeners pass to play.
   */
  int clickSound, animationSound;
  /**
   * Music-stream volume as a fraction of its maximum, 0 to 1, used for both channels.
   */
  float volume; // for sound-pool
  /**
   * The 1-based question shown here: saved RunningNo plus one, so a fresh game with RunningNo 0
   * shows question 1; answer() writes this value back as RunningNo.
   */
  int questionNumber;
  Button nextButton;
  /**
   * Digit count of the last score shown, set by showScore.
   */
  int scoreLength;
  /**
   * Sixteen score cells, each holding one digit, filled left to right by showScore.
   */
  TextView scoreLetter1, scoreLetter2, scoreLetter3, scoreLetter4, scoreLetter5, scoreLetter6, scoreLetter7, scoreLetter8, scoreLetter9, scoreLetter10, scoreLetter11, scoreLetter12, scoreLetter13, scoreLetter14, scoreLetter15, scoreLetter16;
  InterstitialAd interstitialAd;
  /**
   * Cleared by PurchaseFinishedListener whenever a purchase finishes, whether it failed or not.
   */
  boolean purchaseInProgress=false;
  BillingHelper billingHelper;

  /**
   * Opened in onCreate and onResume, closed in onPause and onDestroy; calls on it belong between
   * an open and the next close.
   */
  LogoDatabase scoreManager;
  /**
   * The logo for questionNumber; an id of 0 means nothing was queued at that number.
   */
  LogoRecord logo;
  ProfileRecord profile;
  private SharedPreferences prefs;
  /**
   * In-memory coin balance; addCoins keeps it, the AppCoin preference and coinText in step.
   */
  private int appCoin;
  private EditText answerInput;
  private Button answerButton;
  private TextView coinText, resultText, hintText;
  private AdView adView;

  /**
   * Check network connectivity status.
   */
  public boolean isOnline() {
    NetworkInfo netInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // A null NetworkInfo means no network is active, and that counts as offline.
    return netInfo != null && netInfo.isConnectedOrConnecting();
  }

  /**
   * The interstitial shows after every tenth question.
   */
  boolean shouldShowAd(int question) {
    // Example: questions 10 and 20 give true, question 11 gives false; question 0 also gives true.
    return question % 10 == 0;
  }

  /**
   * Level "E" logs as an error under tag LogoActivity; any other level, null included, logs as
   * debug.
   */
  void log(String message, String level) {
    if ("E".equals(level)) Log.e("LogoActivity", message);
    else Log.d("LogoActivity", message);
  }

  /**
   * Shows the profile's score digit by digit in the given colour.
   */
  void showScore(int color) {
    // The score as decimal text, one character per cell: 2300 puts 2, 3, 0 and 0 in cells 1 to 4
    // and blanks cells 5 to 16.
    String digits = "" + profile.getMax();
    TextView[] letters = {scoreLetter1, scoreLetter2, scoreLetter3, scoreLetter4, scoreLetter5, scoreLetter6, scoreLetter7, scoreLetter8, scoreLetter9, scoreLetter10, scoreLetter11, scoreLetter12, scoreLetter13, scoreLetter14, scoreLetter15, scoreLetter16};
    scoreLength = digits.length();
    // Every cell is recoloured, and cells past the score's length are cleared, so a shorter score
    // leaves no old digits; digits after the sixteenth are not shown.
    for (int i = 0; i < letters.length; i++) {
      letters[i].setText(i < scoreLength ? digits.substring(i, i + 1) : "");
      letters[i].setTextColor(color);
    }
  }

  /**
   * Adds (or with a negative value takes) coins, saved with the code that MainActivity checks.
   */
  void addCoins(int coins) {
    appCoin += coins;
    // Count and code are written in one synchronous commit so they stay a pair; the code is
    // computed from the new count as text, for example the string "250".
    prefs.edit().putInt("AppCoin", appCoin).putString("AppCode", MainActivity.computeAppCode("" + appCoin)).commit();
    coinText.setText("" + appCoin);
  }

  /**
   * Shows a hint for 100 coins. False, with a message, when the player has too few coins.
   */
  boolean showHint(String hint) {
    // Exactly 100 coins is enough and leaves 0; 99 shows the message and changes nothing.
    if (appCoin < 100) {
      Toast.makeText(this, getString(R.string.msg_no_coins), Toast.LENGTH_SHORT).show();
      return false;
    }
    addCoins(-100);
    hintText.setText(hint);
    return true;
  }

  /**
   * Checks the typed name against the logo's letters, letter case and spaces aside.
   */
  void answer() {
    // Only space characters are stripped here and from the brand below, so typed "ab c" compares
    // as "abc".
    String typed = answerInput.getText().toString().replace(" ", "");
    // Text made only of spaces counts as empty: the toast shows, and nothing is saved or disabled.
    if (typed.length() == 0) {
      Toast.makeText(this, getString(R.string.msg_empty_answer), Toast.LENGTH_SHORT).show();
      return;
    }
    StringBuilder brand = new StringBuilder();
    // Rebuilds the brand from letters 1 to wordNum; wordNum must not exceed 18, the size of the
    // letter array.
    for (int i = 1; i <= logo.getWordNum(); i++) brand.append(logo.getCh(i));

    // The compare ignores case, so typed "abc" matches "ABC".
    if (typed.equalsIgnoreCase(brand.toString().replace(" ", ""))) {
      // A right answer adds 100 to the score and stores it through setProfileMax as an int. When
      // online it also posts id, name, province and score with a plain JsonHttpResponseHandler, so
      // nothing here acts on the reply.
      profile.setMax(profile.getMax() + 100);
      scoreManager.setProfileMax((int) profile.getMax());
      if (isOnline()) {
        RequestParams params = new RequestParams();
        params.put("id", profile.getId());
        params.put("name", profile.getName());
        params.put("province", profile.getProvince());
        params.put("score", profile.getMax());
        GameServerApi.post("score", params, new JsonHttpResponseHandler());
      }
      // Digits turn yellow, and ScoreColorAnimationListener is attached to the one-second 1.5x
      // scale of the score row.
      showScore(Color.YELLOW);
      Animation scoreAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f);
      scoreAnimation.setDuration(1000);
      scoreAnimation.setAnimationListener(new ScoreColorAnimationListener(this));
      findViewById(R.id.ll_score).startAnimation(scoreAnimation);
      resultText.setText(R.string.msg_right);
    }
    else {
      // The wrong-answer message is formatted with the brand built above.
      resultText.setText(getString(R.string.msg_wrong, brand));
    }
    // Saved for right and wrong answers alike, so the next LogoActivity starts at questionNumber +
    // 1 and this question is not offered again.
    prefs.edit().putInt("RunningNo", questionNumber).commit();
    // With both the field and the button disabled, answer() runs at most once per question.
    answerInput.setEnabled(false);
    answerButton.setEnabled(false);
    Animation resultAnimation = new AlphaAnimation(0, 1);
    resultAnimation.setDuration(1000);
    // AdAfterAnimationListener is attached to the one-second fade-in of the result text.
    resultAnimation.setAnimationListener(new AdAfterAnimationListener(this));
    resultText.startAnimation(resultAnimation);
    // Next appears at once, while the fade-in is still running.
    nextButton.setVisibility(View.VISIBLE);
  }

  private void buy(String sku) {
    // The result reaches PurchaseFinishedListener, which adds the coin count that ends the SKU.
    billingHelper.launchPurchaseFlow(this, sku, new PurchaseFinishedListener(this));
  }

  /**
   * Each SKU ends in the coins it grants; this one grants 32000.
   */
  public void onBuy_SKU1_CoinsClicked(View v) {
    buy("sku_1_32000");
  }

  public void onBuy_SKU2_CoinsClicked(View v) {
    buy("sku_2_12000");
  }

  public void onBuy_SKU3_CoinsClicked(View v) {
    buy("sku_3_8500");
  }

  public void onBuy_SKU4_CoinsClicked(View v) {
    buy("sku_4_5400");
  }

  /**
   * Initialize function.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_logo);

    /* AdMob(Advertisement) anchor and interstitial */
    adView = (AdView) findViewById(R.id.adView);
    adView.loadAd(new AdRequest.Builder().build());
    interstitialAd = new InterstitialAd(this);
    interstitialAd.loadAd(new AdRequest.Builder().build());

    // Initialize shared preference data values
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Sound defaults to off and coins to 0 when these preferences have never been written.
    soundOn=prefs.getBoolean("enableSound", false);
    appCoin=prefs.getInt("AppCoin", 0);
    questionNumber=prefs.getInt("RunningNo", 0) + 1;

    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
    // The float cast makes this a real division: music volume 6 of a maximum 15 gives 0.4, where
    // integer division would give 0.
    volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // Set the hardware buttons to control the music
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // Up to five sounds can play at once on the music stream.
    soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    clickSound = soundPool.load(this, R.raw.s_click, 1);
    animationSound = soundPool.load(this, R.raw.s_animation, 1);

    scoreLetter1=(TextView)findViewById(R.id.tv_score1);
    scoreLetter2=(TextView)findViewById(R.id.tv_score2);
    scoreLetter3=(TextView)findViewById(R.id.tv_score3);
    scoreLetter4=(TextView)findViewById(R.id.tv_score4);
    scoreLetter5=(TextView)findViewById(R.id.tv_score5);
    scoreLetter6=(TextView)findViewById(R.id.tv_score6);
    scoreLetter7=(TextView)findViewById(R.id.tv_score7);
    scoreLetter8=(TextView)findViewById(R.id.tv_score8);
    scoreLetter9=(TextView)findViewById(R.id.tv_score9);
    scoreLetter10=(TextView)findViewById(R.id.tv_score10);
    scoreLetter11=(TextView)findViewById(R.id.tv_score11);
    scoreLetter12=(TextView)findViewById(R.id.tv_score12);
    scoreLetter13=(TextView)findViewById(R.id.tv_score13);
    scoreLetter14=(TextView)findViewById(R.id.tv_score14);
    scoreLetter15=(TextView)findViewById(R.id.tv_score15);
    scoreLetter16=(TextView)findViewById(R.id.tv_score16);
    coinText=(TextView)findViewById(R.id.tv_coin);
    coinText.setText("" + appCoin);
    answerInput=(EditText)findViewById(R.id.et_answer);
    answerButton=(Button)findViewById(R.id.bt_answer);
    resultText=(TextView)findViewById(R.id.tv_result);
    hintText=(TextView)findViewById(R.id.tv_hint);
    nextButton=(Button)findViewById(R.id.bt_next);

    answerButton.setOnClickListener(new AnswerClickListener(this));
    nextButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
    nextButton.setOnClickListener(new RestartOrCoffeeClickListener(this));
    // The second argument chooses which of the logo's hints the listener shows.
    findViewById(R.id.bt_hint1).setOnClickListener(new HintClickListener(this, 1));
    findViewById(R.id.bt_hint2).setOnClickListener(new HintClickListener(this, 2));
    findViewById(R.id.bt_score_daily).setOnClickListener(new ScoreDailyClickListener(this));
    findViewById(R.id.bt_buy1).setOnClickListener(new BuySku1ClickListener(this));
    findViewById(R.id.bt_buy2).setOnClickListener(new BuySku2ClickListener(this));
    findViewById(R.id.bt_buy3).setOnClickListener(new BuySku3ClickListener(this));
    findViewById(R.id.bt_buy4).setOnClickListener(new BuySku4ClickListener(this));

    // Consumes any coin pack still owned
    billingHelper = new BillingHelper(this);
    // The query runs asynchronously, and InventoryQueryListener receives its result later.
    billingHelper.queryInventoryAsync(new InventoryQueryListener(this));

    // Open the logo database
    scoreManager = new LogoDatabase(this);
    // The database must be open before getProfile and getLoadedLogo run.
    scoreManager.open();
    profile = scoreManager.getProfile();
    // White is the resting colour; answer() switches to yellow for a right answer.
    showScore(Color.WHITE);

    // LogoRecord leaves id 0 when no logo is queued at this number.
    logo = scoreManager.getLoadedLogo(questionNumber);
    // No logo queued at this question: every logo has been shown.
    if (logo.getId() == 0) {
      Toast.makeText(this, getString(R.string.msg_game_over), Toast.LENGTH_LONG).show();
      // finish() plus return skips the rest of onCreate, since the image and level need a real
      // logo.
      finish();
      return;
    }
    ((ImageView)findViewById(R.id.iv_logo)).setImageResource(getResources().getIdentifier("logo" + logo.getId(), "drawable", getPackageName()));
    ((TextView)findViewById(R.id.tv_level)).setText(getString(R.string.msg_level, logo.getLevel()));
  }

  @Override
  protected void onDestroy() {
    // soundPool is set to null after release, so no sound can play once the activity is destroyed.
    scoreManager.close();
    if (adView != null) {
      adView.destroy();
    }
    soundPool.release();
    soundPool = null;
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    // The database is closed on every pause and reopened in onResume.
    scoreManager.close();
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    scoreManager.open();
    if (adView != null) {
      adView.resume();
    }
    super.onResume();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The analytics session start here pairs with the stop in onStop.
    EasyTracker.getInstance(this).activityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EasyTracker.getInstance(this).activityStop(this);
  }
}

package com.norradex.guessthebrand;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

/**
 * CoffeeBreak Activity.<br>
 * Shows a web page chosen by the running number in a {@link WebView}.<br>
 * Used {@link SoundPool} for sound effects.<br>
 * Used {@link MediaPlayer} for sound tracks.<br>
 * Used {@link AlphaAnimation} for button fade-in effects.<br>
 * AdMob(Google play services ads) added.
 */
public class CoffeeBreakActivity extends Activity{

  RelativeLayout rootLayout;
  Button nextButton;
  private TextView levelText, coinText;
  private Button rateButton;
  private int runningNo,appCoin;

  MediaPlayer coffeeBreakPlayer;

  private SharedPreferences prefs;
  SoundPool soundPool;
  boolean soundEnabled; // for checking if sound is enabled
  float volumeRatio; // for sound-pool
  // sound id (for sound effects) 
  int clickSoundId;

  private AdView adView;

  int shadowRadius=3; // Shadow radius for text-view shadow..
  boolean pendingFlag=false;
  private String linkUrl="";
  
  /**
   * A network that is still connecting also counts as online.
   */
  public boolean isOnline() {
    ConnectivityManager cm =
        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
      return true;
    }
    return false;
  }
  
    

  @SuppressWarnings("deprecation")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coffee_break);
    
    /* AdMob(Advertisement) anchor */
    adView = (AdView) findViewById(R.id.adView);
    adView.loadAd(new AdRequest.Builder().build());
    
    
    
    // Initialize shared preference data values
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    runningNo=prefs.getInt("RunningNo", 0);
    appCoin=prefs.getInt("AppCoin", 0);
    soundEnabled=prefs.getBoolean("enableSound", false);
    // Uses the stored running number before the increment below. Only the exact values 30, 60 …
    // 270 pick their own page; every other value, 0 included, falls back to the first page.
    if (runningNo==30) {
      linkUrl=getString(R.string.link_coffee_break_url1);
    }
    else if (runningNo==60) {
      linkUrl=getString(R.string.link_coffee_break_url2);
    }
    else if (runningNo==90) {
      linkUrl=getString(R.string.link_coffee_break_url3);
    }
    else if (runningNo==120) {
      linkUrl=getString(R.string.link_coffee_break_url4);
    }
    else if (runningNo==150) {
      linkUrl=getString(R.string.link_coffee_break_url5);
    }
    else if (runningNo==180) {
      linkUrl=getString(R.string.link_coffee_break_url6);
    }
    else if (runningNo==210) {
      linkUrl=getString(R.string.link_coffee_break_url7);
    }
    else if (runningNo==240) {
      linkUrl=getString(R.string.link_coffee_break_url8);
    }
    else if (runningNo==270) {
      linkUrl=getString(R.string.link_coffee_break_url9);
    }
    else {
      linkUrl=getString(R.string.link_coffee_break_url1);
    }
    // The incremented value only drives the background choice below and is not saved here.
    runningNo++;
    
    rootLayout=(RelativeLayout)findViewById(R.id.rl_activity_coffee_break);
    
    // Set background image according to running number
    if (51<=runningNo && runningNo<=100) {
      rootLayout.setBackgroundResource(R.drawable.bg_main2);
    }
    else if (101<=runningNo && runningNo<=150) {
      rootLayout.setBackgroundResource(R.drawable.bg_main3);
    }
    else if (151<=runningNo && runningNo<=200) {
      rootLayout.setBackgroundResource(R.drawable.bg_main4);
    }
    else if (201<=runningNo && runningNo<=250) {
      rootLayout.setBackgroundResource(R.drawable.bg_main1);
    }
    else if (251<=runningNo && runningNo<=300) {
      rootLayout.setBackgroundResource(R.drawable.bg_main2);
    }
    else if (301<=runningNo && runningNo<=350) {
      rootLayout.setBackgroundResource(R.drawable.bg_main3);
    }
    else if (351<=runningNo && runningNo<=400) {
      rootLayout.setBackgroundResource(R.drawable.bg_main4);
    }
    
    
    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
    // Getting the user sound settings
    float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // Gives a 0..1 ratio for SoundPool.play, e.g. volume 6 of a maximum 15 gives 0.4.
    volumeRatio = actualVolume / maxVolume;

    // Set the hardware buttons to control the music
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    // Load the sound
    soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 0);
    soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));    
    clickSoundId = soundPool.load(this,R.raw.s_click, 1);
    
    // The player exists only when sound is enabled, which is why onDestroy checks it for null.
    if (soundEnabled) {
      // Initialize background music player for coffee-break-activity
      coffeeBreakPlayer=MediaPlayer.create(this, R.raw.s_coffee_break);
      coffeeBreakPlayer.setLooping(false);
      coffeeBreakPlayer.setVolume(100,100);
      coffeeBreakPlayer.start();
    }
    
    
    // Set shadow and text for level view
    levelText=(TextView)findViewById(R.id.tv_level);
    levelText.setShadowLayer(shadowRadius, 0, 0, Color.BLACK); // Set TextView Shadow
    
    // Set shadow and text for coin view
    coinText=(TextView)findViewById(R.id.tv_coin);
    coinText.setShadowLayer(shadowRadius, 0, 0, Color.BLACK); // Set TextView Shadow
    // A negative coin count is displayed as 0.
    if(appCoin<=0){
      coinText.setText(""+0);
    }
    else{
      coinText.setText(""+appCoin);
    }
    // Set shadow and text for and 'rate this app' button
    rateButton=(Button)findViewById(R.id.bt_rate_this_app);
    rateButton.setShadowLayer(shadowRadius, 0, 0, Color.BLACK); // Set TextView Shadow
    rateButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
    // Add OnClickListener for Rate button
    rateButton.setOnClickListener(new RateClickListener(this));
        
    
    nextButton=(Button)findViewById(R.id.bt_next);
    nextButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
    nextButton.setShadowLayer(shadowRadius, 0, 0, Color.BLACK); // Set TextView Shadow
    
    // Enabling Animation
    AlphaAnimation fadeAnimation = new AlphaAnimation(0,1);
    // Fades the button from fully transparent to opaque over 5000 ms; fill-after keeps it opaque
    // once the animation ends.
    nextButton.setVisibility(View.INVISIBLE);
    nextButton.startAnimation(fadeAnimation);
    fadeAnimation.setDuration(5000);
    fadeAnimation.setFillAfter(true);
    nextButton.setVisibility(View.VISIBLE);
    
    // Add OnClickListener for Next-button
    nextButton.setOnClickListener(new NextClickListener(this));
    
    // Add OnTouchListener on Next-button
    nextButton.setOnTouchListener(new NextTouchListener(this));
    
    
    WebView mWebView=(WebView) findViewById(R.id.wv_info);    
    
    mWebView.setWebViewClient(new InfoWebViewClient(this));
    
   
    // When online, shows a centered toast and loads the chosen page. When offline, shows a local
    // page with the offline message instead.
    if (isOnline()) {
      Toast zoomToast=Toast.makeText(this, getString(R.string.msg_coffee_break),Toast.LENGTH_LONG);
      zoomToast.setGravity(Gravity.CENTER, 0, 0);
      zoomToast.show();
            
    mWebView.loadUrl(linkUrl);
    }
    else{
      // Built inline with no base URL and declared as UTF-8 so the localized strings display
      // correctly.
      mWebView.loadDataWithBaseURL(null, "<!DOCTYPE HTML><html><head><title>" + getString(R.string.msg_coffee_break)
          + "</title> </head> <body><br><br><br><br><center>" + getString(R.string.msg_coffee_break_online) + "</center></body></html>", "text/html", "UTF-8", null);
    }
    
  }


  @Override
  protected void onDestroy() {
    // Null when sound was disabled at creation.
    if (coffeeBreakPlayer != null) coffeeBreakPlayer.release();
    if (adView != null) {
      adView.destroy();
  }         
    // Releases the loaded sounds; the pool cannot be used after this.
    soundPool.release();
    soundPool = null;
    
    
    super.onDestroy();
  }


  @Override
  protected void onPause() {
    if (adView != null) {
      adView.pause();
  }
    
    super.onPause();
  }



  @Override
  protected void onResume() {
    if (adView != null) {
      adView.resume();
  }
    
    super.onResume();
  }


  @Override
  protected void onStart() {
    super.onStart();
    // Paired with the matching call in onStop.
    EasyTracker.getInstance(this).activityStart(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    EasyTracker.getInstance(this).activityStop(this);
  }
  
}

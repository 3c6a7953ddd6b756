/*
 * Runs the main menu. On create it seeds the sound and music preferences, zeroes the coin balance
 * when the stored app code no longer matches it, refreshes the logo database's load queue, and
 * hands each menu button a listener object that receives this activity. The logo database is
 * opened in onCreate and onResume and closed in onPause and onDestroy, so it can only be used
 * while the activity is in front. Background music runs in BackgroundSoundService, started here
 * when the music preference is on. A Supersonic interstitial is loaded after its init callback and
 * shown on back press; closing it or failing to show it finishes the activity.
 */
package com.norradex.guessthebrand;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Main Activity.<br>
 * Main menu with new game, resume, score, sound, music, about and share buttons.<br>
 * Used {@link Dialog} for dialogs.<br>
 * Used {@link SoundPool} for sound effects.<br>
 * AdMob(Google play services ads) and Supersonic interstitial added.<br>
 */
public class MainActivity extends Activity implements InterstitialListener{

    Button newButton;
    Button resumeButton;
    Button scoreButton;
    Button soundButton;
    Button musicButton;
    Button aboutButton;
    Button shareButton;
    Intent serviceIntent; // Background music-player intent
    /**
     * Kept so the interstitial callbacks can build toasts against this activity.
     */
    Activity activityRef;
    
    SoundPool soundPool;  
    int clickSoundId;
    
    
    SharedPreferences prefs;
    LogoDatabase scoreManager;
    boolean soundEnabled;
    boolean musicEnabled;
    /**
     * runningNo is read from preferences and compared with lastRunningNo to decide whether the
     * resume button is shown.
     */
    int runningNo, appCoin;
    /**
     * Holds the stored check code for appCoin; it must equal computeAppCode of the coin value, or
     * onCreate resets the coins.
     */
    String appCode = "";

    /**
     * Taken from the logo database's load count in onCreate and again in every onResume.
     */
    int lastRunningNo = 0;
    float volumeRatio; // for sound-pool

    private AdView adView;    
    Supersonic supersonic;
    
    boolean pendingFlag=false;
    int shadowRadius = 3; // Shadow radius for text-view shadow..
    
    String pendingValue=null;
    
    /**
     * Generate app code from app coin value.
     */
    public static String computeAppCode(String value) {
      // The three rounds each hash the tail of the previous hex digest: last 9 characters, then
      // last 6, then last 4. The result is always 4 lowercase hex characters. This relies on
      // md5Hex returning a full 32-character string; its empty fallback would make substring
      // throw.
      String temp=md5Hex(value);
      temp=temp.substring(temp.length()-9,temp.length());
      String temp2=md5Hex(temp);
      temp2=temp2.substring(temp2.length()-6,temp2.length());
      String temp3=md5Hex(temp2);
      temp3=temp3.substring(temp3.length()-4,temp3.length());
      String result=temp3;
      return result;
    }
    
    /**
     * Check network connectivity status.
     */
    public boolean isOnline() {
      ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo netInfo = cm.getActiveNetworkInfo();
      if (netInfo != null && netInfo.isConnectedOrConnecting()) {
        return true;
      }
      return false;
    }
    
    /**
     * Generate MD5 hex value from key string.
     */
    public static String md5Hex(String str) {  
      try {
        // getBytes uses the platform default charset, so the digest of a non-ASCII value can
        // differ between devices.
        MessageDigest m = MessageDigest.getInstance("MD5");
        m.update(str.getBytes());
        byte[] digest = m.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
        }
     
        StringBuffer hexString = new StringBuffer();
        for (int i=0;i<digest.length;i++) {
          // toHexString drops leading zeros, so a byte such as 0x0a gives "a" and is padded to
          // "0a". This keeps every byte at two characters and the 16-byte digest at 32 characters,
          // which computeAppCode's substring offsets depend on.
          String hex=Integer.toHexString(0xFF & digest[i]);
          if (hex.length()==1) hexString.append('0');
          hexString.append(hex);
        }
      return hexString.toString();
      } 
      catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
      // Reached only when MD5 is unavailable.
      return "";  
    }
    
    
    @Override
    public void onBackPressed() {
      // When an ad is loaded, back press shows it instead of leaving. The activity then finishes
      // in onInterstitialClose or onInterstitialShowFailed.
      if (supersonic.isInterstitialReady()) {
        supersonic.showInterstitial();
      }
      else{
        super.onBackPressed();
      }
    }
    

    /**
     * Initialize function.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);    
        activityRef=this;
        

        
        LastVersionCheckTask lct=new LastVersionCheckTask(this);
        lct.execute();
       
                
        /* AdMob(Advertisement) anchor */
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());        
        
        // Init Supersonic interstitial.
        supersonic = SupersonicFactory.getInstance();
        supersonic.setInterstitialListener(this);
        // Init runs asynchronously. onInterstitialInitSuccess then requests a load, and
        // onInterstitialReady announces it with a toast.
        supersonic.initInterstitial(this, getString(R.string.supersonic_app_key));
        
        if(!isOnline()){
          Toast toast=Toast.makeText(this, getString(R.string.msg_online_score), Toast.LENGTH_LONG);
          toast.show();
        }
        
        // Initialize shared preference data values
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor=prefs.edit();
        // Each flag is written back with true as the fallback, so both sound and music start
        // enabled on first launch. The reads below use false as the fallback, but by then both
        // keys exist.
        editor.putBoolean("enableSound", prefs.getBoolean("enableSound", true)).commit();
        editor.putBoolean("enableMusic", prefs.getBoolean("enableMusic", true)).commit();
        
        
        
        runningNo=prefs.getInt("RunningNo", 0);
        appCoin=prefs.getInt("AppCoin", 0);
        // Fallback used when no code has been stored yet; it goes through the same match check
        // below.
        appCode=prefs.getString("AppCode", "09c6");
        soundEnabled=prefs.getBoolean("enableSound", false);
        musicEnabled=prefs.getBoolean("enableMusic", false);  
                
        newButton=(Button)findViewById(R.id.bt_new);
        resumeButton=(Button)findViewById(R.id.bt_resume);
        scoreButton=(Button)findViewById(R.id.bt_score);
        soundButton=(Button)findViewById(R.id.bt_sound);
        musicButton=(Button)findViewById(R.id.bt_music);
        aboutButton=(Button)findViewById(R.id.bt_about);
        shareButton=(Button)findViewById(R.id.bt_share);

      // Set TextView Shadow
      newButton.setShadowLayer(shadowRadius, 0, 0, Color.BLACK); // Set TextView Shadow
      resumeButton.setShadowLayer(shadowRadius, 0, 0, Color.BLACK); // Set TextView Shadow
        
              
        /** 
         * Initialize Background music player and check if the music preference is enabled/disabled.
         */
        serviceIntent=new Intent(this,BackgroundSoundService.class);
        // musicEnabled is read only here, so onStart and onDestroy act on the value seen at
        // creation.
        if (musicEnabled) {
          startService(serviceIntent);
          musicButton.setBackgroundResource(R.drawable.bt_main_music1);
        }
        else{
          musicButton.setBackgroundResource(R.drawable.bt_main_music2);
        }
        
        
        // Open the logo database
        scoreManager = new LogoDatabase(this);
        scoreManager.open();
                
        
        // Reset the coins when the stored app code does not match them
        if(!appCode.equalsIgnoreCase(computeAppCode("" + appCoin))){
          // The running number is also reset to 0, and the code is recomputed from the zeroed
          // coins so the next launch passes the check.
          appCoin = 0;
          appCode = computeAppCode("" + appCoin);
          editor = prefs.edit();
          editor.putInt("RunningNo", 0);
          editor.putInt("AppCoin", appCoin);
          editor.putString("AppCode", appCode);
          editor.commit();
        }

        // Read here but used only at the end of onCreate, where zero opens the update-version
        // dialog.
        int infoCount=scoreManager.getInfoCount();
        lastRunningNo=scoreManager.getLoadCount();
        // The queue is refilled from the last loaded position only when something has already been
        // loaded and the logo count exceeds it. A load count of 0 leaves the queue as it is.
        if (scoreManager.getLogoCount()>lastRunningNo && lastRunningNo > 0) {
            scoreManager.fillLoadQueue(lastRunningNo);
        }
                
        
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Getting the user sound settings
        float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Gives a 0 to 1 gain for SoundPool playback; for example, a current volume of 6 out of a
        // maximum of 15 gives 0.4.
        volumeRatio = actualVolume / maxVolume;

        // Set the hardware buttons to control the music
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Initialize the sound
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new MainSoundLoadListener(this));    
        clickSoundId = soundPool.load(this,R.raw.s_click, 1);
                            
        
       /// Get Menu View Item
       MenuItem[] menu= {
           new MenuItem(getString(R.string.msg_last_version), R.drawable.ic_launcher),
           new MenuItem(getString(R.string.msg_app_norradex), R.drawable.icon_play72x72),
           new MenuItem(getString(R.string.msg_about_menu), android.R.drawable.ic_menu_info_details)
          
       };
        
        //  Adapter/Layout
        final MenuDialogAdapter menuAdapter = new MenuDialogAdapter(
           this,
           this,
           android.R.layout.select_dialog_item,
           android.R.id.text1,
           menu,
           menu
           );
          
        // Hide the resume button when there is nothing to resume
        if (runningNo == lastRunningNo) {
          resumeButton.setVisibility(View.INVISIBLE);
        }
        
        /**
         * Initialize new game button
         */        
        newButton.setOnClickListener(new NewGameClickListener(this));
        newButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
        newButton.setOnTouchListener(new NewGameTouchListener(this));
   
        /**
         * Initialize resume game button
         */  
        resumeButton.setOnClickListener(new ResumeClickListener(this));
        resumeButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
        resumeButton.setOnTouchListener(new ResumeTouchListener(this));
        
        /**
         * Initialize Score/Profile button
         */
        scoreButton.setOnClickListener(new ScoreClickListener(this));
        scoreButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
        scoreButton.setOnTouchListener(new ScoreTouchListener(this));
        
        /**
         * Initialize Sound on/off button
         */        
        soundButton.setOnClickListener(new SoundClickListener(this));
        soundButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
        
        /**
         * Initialize Music on/off button
         */     
        musicButton.setOnClickListener(new MusicClickListener(this));
        musicButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
       
        // Add OnClickListener for about button
        aboutButton.setOnClickListener(new AboutClickListener(this, menuAdapter));
        aboutButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
        aboutButton.setOnTouchListener(new AboutTouchListener(this));
    
        // Add OnClickListener for share button
        shareButton.setOnClickListener(new ShareClickListener(this));
        shareButton.setSoundEffectsEnabled(false); // Disable default button sound from SDK
        shareButton.setOnTouchListener(new ShareTouchListener(this));
    
		// The dialog cannot be cancelled with back, so only the listeners on its OK button or its
		// layout can close it.
		if (infoCount == 0) {

			final Dialog ratingDialog = new Dialog(MainActivity.this,
					R.style.styleDialog);
			ratingDialog.setContentView(R.layout.dialog_update_version);
			ratingDialog.setCancelable(false);

			Button button = (Button) ratingDialog
					.findViewById(R.id.bt_update_version_ok);
			
			LinearLayout layout = (LinearLayout) ratingDialog
					.findViewById(R.id.ll_update_version);
		
			button.setOnClickListener(new UpdateVersionOkClickListener(this, ratingDialog));
			
			layout.setOnClickListener(new UpdateVersionLayoutClickListener(this, ratingDialog));
					
			ratingDialog.show();
		}
    
    }
    
    /**
     * Destroy all helper objects.
     */
    @Override
    protected void onDestroy() {
      // Closes the handle that onCreate or onResume opened.
      scoreManager.close();       
      // The service is stopped only when music was on at creation, matching the start in onCreate.
      if (musicEnabled) stopService(serviceIntent);
      if (adView != null) {
          adView.destroy();
      }      
      soundPool.release();
      soundPool = null;         
     super.onDestroy();
    }
    
    @Override
    protected void onPause() {
      // Closing here means the database must not be used while the activity is paused; onResume
      // reopens it.
      scoreManager.close();
      if (adView != null) {
          adView.pause();
      }        
        if(supersonic!=null){
          supersonic.onPause(this);
        }   
      super.onPause();
    }

    @Override
    protected void onResume() {
      scoreManager.open();
      newButton.setEnabled(true);
      // Visibility is reset and then recomputed from freshly read preferences and load count,
      // because another screen may have advanced the game while this one was paused.
      resumeButton.setVisibility(View.VISIBLE);
      // Reload shared preference data values
      runningNo=prefs.getInt("RunningNo", 0);
      appCoin=prefs.getInt("AppCoin", 0);
      // Reloaded with the same fallback as onCreate, but the coin-reset check is not repeated
      // here.
      appCode=prefs.getString("AppCode", "09c6");
      lastRunningNo=scoreManager.getLoadCount();
      if (runningNo == lastRunningNo) {
        resumeButton.setVisibility(View.INVISIBLE);
      }
      if (adView != null) {
          adView.resume();
      }
        if(supersonic!=null){
          supersonic.onResume(this);
        }
      super.onResume();
    }
    
    @Override
    protected void onStart() {
      // Calling startService on a running service only delivers another start command, which
      // restarts the looping player.
      if (musicEnabled) startService(serviceIntent);
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
    
    // Supersonic Interstitial Listeners
    
    @Override
    public void onInterstitialInitSuccess() {
      if(supersonic!=null){
        // Loading starts only after a successful init, and onInterstitialReady reports when it is
        // done.
        supersonic.loadInterstitial();
      }
    }

    @Override
    public void onInterstitialInitFailed(SupersonicError error) {
    }

    @Override
    public void onInterstitialReady() {
      // Tells the user an ad is ready; onBackPressed checks the same readiness before showing it.
      Toast.makeText(activityRef, getString(R.string.supersonic_msg_text), Toast.LENGTH_SHORT).show();      
    }

    @Override
    public void onInterstitialLoadFailed(SupersonicError error) {
    }

    @Override
    public void onInterstitialOpen() {
      
    }

    @Override
    public void onInterstitialClose() { 
      // Closing the ad completes the back press that opened it.
      finish();
    }

    @Override
    public void onInterstitialShowSuccess() {
      
    }

    @Override
    public void onInterstitialShowFailed(SupersonicError error) {
      // The show came from onBackPressed, so the back navigation completes even though it failed.
      finish();
    }

    @Override
    public void onInterstitialClick() {
    }
}

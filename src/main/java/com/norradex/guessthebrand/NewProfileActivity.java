/*
 * Collects a player name and province, stores them as a new profile under a token made from the
 * current time and a random number, and then starts LogoActivity. On save the running number is
 * set to 0 and the coins to 200, together with a matching app code that MainActivity later checks.
 * The logo database is opened in onCreate and onResume and closed in onPause and onDestroy. Both
 * add-profile buttons and the province spinner hand this activity to listener objects, which lead
 * back to saveProfile and selectedCountry.
 */
package com.norradex.guessthebrand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * NewProfile Activity.<br>
 * A form using {@link EditText} for user to enter Name and {@link Spinner} for selection of 
 * Province.<br>
 * Used {@link SoundPool} for sound effects.<br>
 * AdMob(Google play services ads) added.<br>
 */
public class NewProfileActivity extends Activity{
  
  /**
   * Open only between onCreate or onResume and the next onPause; saveProfile writes through it.
   */
  LogoDatabase scoreManager;
  /**
   * Built once in onCreate and passed to insertProfile as the profile's key.
   */
  String profileToken;
    Button addProfileButton;
    Button altAddProfileButton;
    
    EditText nameInput;
    Spinner provinceSpinner;
    
    private SharedPreferences prefs;
    private int runningNo,appCoin;
    
    private SoundPool soundPool;
    private int clickSoundId;
    private float volumeRatio; // for sound-pool
    
    TextView nameLabel;
    TextView provinceLabel;
    
    boolean soundEnabled; // for checking if sound is enabled
    /**
     * Starts at 1, so saving is allowed before the spinner reports any choice. A selection of 0
     * blocks saving.
     */
    int selectedCountry = 1;

    private AdView adView;
       
    int shadowRadius = 3; // Shadow radius for text-view shadow..
    String savedName = "";
    /**
     * Gates the click sound in saveProfile. It is false unless a listener sets it.
     */
    boolean soundOnClick=false;
    
    String appCode="";
    
    /**
     * Generate app code from app coin value.
     */
    public String computeAppCode(String value) {
      // Same three-round digest as MainActivity.computeAppCode. It must stay identical, or the
      // code stored here would fail MainActivity's check and the coins would be reset.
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
     * Save profile function as on button on click action.<br>
     * After saving the profile this activity pass to LogoActivity(Main Game Activity).
     */
    public void saveProfile(){
      
      // set sound onclick
      if (soundOnClick) {
        // Uses the same volume ratio for both channels, at normal rate and with no loop.
        soundPool.play(clickSoundId, volumeRatio, volumeRatio, 1, 0, 1f);
      }
      
        // Quotes, brackets and several operator symbols are removed before the name is checked or
        // stored. For example, "Jo-Ann's" becomes "JoAnns".
        String name = nameInput.getText().toString().replace("\"", "");
        name=name.replace("'", "");
        name=name.replace("?", "");
        name=name.replace("*", "");
        name=name.replace(")", "");
        name=name.replace("(", "");
        name=name.replace("+", "");
        name=name.replace("-", "");
        name=name.replace("=", "");
        name=name.replace("/", "");
        name=name.replace("&", "");
        name=name.replace("%", "");
        name=name.replace("$", "");
        // Each pass deletes pairs of spaces, so a name made only of an even number of spaces, such
        // as four, reduces to "" and is rejected below. Three spaces leave one space and pass.
        String nameCheck = name.replace("  ", "");
        nameCheck = nameCheck.replace("  ", "");
        nameCheck = nameCheck.replace("  ", "");
        nameCheck = nameCheck.replace("  ", "");
        nameCheck = nameCheck.replace("  ", "");

       
        // The length test uses the stripped name, so "a'b" shrinks to "ab" and gets the too-short
        // message.
        if (name.length()>2) {
          if(name==null || name.equals("") || nameCheck.equals("")){
            Toast.makeText(this,getResources().getString(R.string.msg_input_name), Toast.LENGTH_SHORT).show();
            nameInput.setText(name);
          }
          else if(selectedCountry==0){
            Toast.makeText(this,getResources().getString(R.string.msg_country2), Toast.LENGTH_SHORT).show();            
          }
          else {
            Intent intent;
            // Disabled before the insert so a second tap cannot add the same profile twice.
            addProfileButton.setEnabled(false);
            // Insert profile to table score
            scoreManager.insertProfile(profileToken, name, selectedCountry);
            if (scoreManager.hasProfile()) {
                // The load queue is filled from position 0 only when the database reports that a
                // profile exists after the insert.
                scoreManager.fillLoadQueue(0);
            }
            // A new profile starts with 200 coins, running number 0, and the code computed from
            // 200, so MainActivity's coin check passes.
            appCoin=200;
            appCode=computeAppCode(""+appCoin);
            Editor editor = prefs.edit();
            editor.putInt("RunningNo", 0);
            editor.putInt("AppCoin", appCoin);
            editor.putString("AppCode", appCode);
            editor.commit();
            
              intent = new Intent(NewProfileActivity.this, LogoActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
              // Finishing first and passing 0,0 to overridePendingTransition removes this screen
              // without an animation; LogoActivity then opens with no animation either.
              finish();
              overridePendingTransition(0,0);          
              startActivity(intent);      
          }
        }
        else{
          Toast.makeText(this,getResources().getString(R.string.msg_input_name2), Toast.LENGTH_SHORT).show();
          nameInput.setText(name);
          
        }
    }
    
    /**
     * Generate MD5 hex value from key string.
     */
    public String md5Hex(String str) {  
      try {
        MessageDigest m = MessageDigest.getInstance("MD5");
        m.update(str.getBytes());
        byte[] digest = m.digest();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < digest.length; i++) {
            sb.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
        }
     
        StringBuffer hexString = new StringBuffer();
        for (int i=0;i<digest.length;i++) {
          // Pads single-digit bytes to two characters, so the digest is always 32 hex characters.
          String hex=Integer.toHexString(0xFF & digest[i]);
          if (hex.length()==1) hexString.append('0');
          hexString.append(hex);
        }
      return hexString.toString();
      } 
      catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      }
      return "";  
    }
    

    /**
     * Initialize function.
     */
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profile);
        
        /* AdMob(Advertisement) anchor */
        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        
      prefs = PreferenceManager.getDefaultSharedPreferences(this);
        runningNo=prefs.getInt("RunningNo", 0);
        appCoin=prefs.getInt("AppCoin", 0);
      appCode=prefs.getString("AppCode", "09c6");
      Editor editor=prefs.edit();
      // Stores the sound flag with true as the fallback, so it reads as enabled on the first run.
      editor.putBoolean("enableSound", prefs.getBoolean("enableSound", true)).commit();
        soundEnabled=prefs.getBoolean("enableSound", false);
        
        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Getting the user sound settings
        float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A 0 to 1 playback gain taken from the music stream; for example, a current volume of 3
        // out of 15 gives 0.2.
        volumeRatio = actualVolume / maxVolume;

        // Set the hardware buttons to control the music
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Load the sound
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new ProfileSoundLoadListener(this));    
        // The id is only playable after ProfileSoundLoadListener reports that the load has
        // completed.
        clickSoundId = soundPool.load(this,R.raw.s_click, 1);
                
        addProfileButton = (Button) findViewById(R.id.bt_addprofile);
        altAddProfileButton = (Button) findViewById(R.id.bt_addprofile2);
      
      nameInput = (EditText) findViewById(R.id.et_name);
      provinceSpinner = (Spinner) findViewById(R.id.spinner1);
      
      nameLabel=(TextView)findViewById(R.id.tv_name);
      provinceLabel=(TextView)findViewById(R.id.tv_province);
     
      // Set TextView Shadow
      nameLabel.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
      provinceLabel.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
      
      scoreManager= new LogoDatabase(this);
        // Opened here and again in onResume; closed in onPause and onDestroy.
        scoreManager.open();
            
        // Profile token from current time and a random number
        long tempToken;
        tempToken = System.currentTimeMillis();
        Random randomTemp = new Random();
        int tempRand = randomTemp.nextInt(100);
        // The millisecond time and a random number from 0 to 99 are joined as text before hashing.
        // For example, 12345 and 7 give md5Hex("123457"), and the token is 32 hex characters.
        profileToken=md5Hex(tempToken+""+tempRand);
        
        // Set shadow for Add Profile button.
        addProfileButton.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
        addProfileButton.setSoundEffectsEnabled(false); // Disable default button sound effect from SDK
        // Both add-profile buttons get their own listener, each given this activity.
        addProfileButton.setOnClickListener(new AddProfileClickListener(this));
    
        // Set shadow for second Add Profile button.
        altAddProfileButton.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
        altAddProfileButton.setSoundEffectsEnabled(false); // Disable default button sound effect from SDK
        altAddProfileButton.setOnClickListener(new AltAddProfileClickListener(this));
        
        // Set OnItemSelectedListener for ProvinceSpinner.
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));
    }

    @Override
    protected void onDestroy() {
        // Closes the handle from onCreate or onResume before the pool and ad are freed.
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
        // The database stays closed until onResume, so saveProfile must not run while paused.
        scoreManager.close();
        if (adView != null) {
            adView.pause();
        }        
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Reopens the handle that onPause closed.
        scoreManager.open();
        if (adView != null) {
            adView.resume();
        }         
        super.onResume();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}

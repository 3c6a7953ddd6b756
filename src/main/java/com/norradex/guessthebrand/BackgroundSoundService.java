package com.norradex.guessthebrand;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Background Music-player class
 */
public class BackgroundSoundService extends Service {
	private static final String TAG = null;
	MediaPlayer player;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		player = MediaPlayer.create(this, R.raw.s_music);
		player.setLooping(true); // Set looping
		player.setVolume(100,100);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		player.start();
		
		// If the system kills the service it is recreated, and onStartCommand restarts the looping
		// player.
		return START_STICKY;
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}
	
	@Override
	public void onDestroy() {
		player.stop();
		player.release();
	}

	@Override
	public void onLowMemory() {
	}
}

/*
 * Plays short click sounds through one shared static MediaPlayer, using the static Context that
 * the constructor sets. Each play call releases the previous player before it creates and starts a
 * new one for its sound.
 */
package com.dalrolor.soundplayer;

import android.content.Context;
import android.media.MediaPlayer;

import com.ixvetec.soundplayer.R;

public class ClickPlayer {
	public static Context con;
	public static MediaPlayer mp;

	// A sound that plays to its end frees its player at once.
	private static final MediaPlayer.OnCompletionListener releaseWhenDone = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer player) {
			player.release();
		}
	};

	private void releasePlayer(){
		if(mp != null){
			try {
				mp.release();
				mp = null;
			} catch (Exception e) {
			}
		}
	}
	
	public void PlayCameraSound(){
		releasePlayer();
		try {

			// MediaPlayer.create returns null when it fails, and the NullPointerException that
			// follows is caught and printed below.
			mp = MediaPlayer.create(con, R.raw.camera_click);
			mp.setOnCompletionListener(releaseWhenDone);
			mp.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void PlayButtonSound(){
		releasePlayer();
		try {

			mp = MediaPlayer.create(con, R.raw.button_click);
			mp.setOnCompletionListener(releaseWhenDone);
			mp.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public ClickPlayer(Context context) {
		con = context;
	}
}

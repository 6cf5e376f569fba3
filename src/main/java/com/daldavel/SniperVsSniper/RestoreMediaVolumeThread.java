/*
 * After a 400 ms wait, records the current music-stream volume as the in-game level and sets the
 * stream back to the saved out-of-game level. SaveMediaVolumeThread does the reverse swap.
 */
package com.daldavel.SniperVsSniper;

import android.media.AudioManager;

final class RestoreMediaVolumeThread extends Thread {
	
	private MainActivity activity;
	
	RestoreMediaVolumeThread(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try{
    		Thread.sleep(400);
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
		
		activity.previousMediaVolInGame = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, activity.previousMediaVolOutOfGame, 0);
	}
}

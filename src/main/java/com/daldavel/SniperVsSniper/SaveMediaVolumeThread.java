/*
 * After 450 ms, saves the current music-stream volume as the out-of-game level and applies the
 * stored in-game level. Flag 0 shows no volume UI, and RestoreMediaVolumeThread reverses the swap.
 */
package com.daldavel.SniperVsSniper;

import android.media.AudioManager;

final class SaveMediaVolumeThread extends Thread {
	
	private MainActivity activity;
	
	SaveMediaVolumeThread(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try{
    		Thread.sleep(450);
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
		
		activity.previousMediaVolOutOfGame = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, activity.previousMediaVolInGame, 0);
	}
}

/*
 * Replays audio calls that were recorded while a MediaPlayer was still preparing. Once the player
 * reports ready, the clip is marked prepared. Each saved command is then removed oldest first and
 * sent to the matching clip method, with the stored float passed on where that method takes one.
 */
package com.daldavel.wrapper;

import android.media.MediaPlayer;

final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

	private AudioClip clip = null;
	
	public AudioPreparedListener(AudioClip clip){
		this.clip  = clip;
	}
	
	@Override
	public final void onPrepared(MediaPlayer player) {
		// Set before the replay loop, so the clip already reads as prepared while the saved calls
		// run.
		clip.mPrepared	= true;
		// replay the commands queued before the clip was prepared
		while (clip.savedEvent.isEmpty() == false) {			
			AudioCommand event = (AudioCommand) clip.savedEvent.remove(0);
			float value = event.value;
			// A code with no matching case is removed from the queue and dropped without effect.
			switch (event.type) {
			case AudioClip.METHOD_CONSTANT_PLAY:
				clip.play();
				break;
			case AudioClip.METHOD_CONSTANT_PLAY_WITH_VOL:
				clip.play(value);
				break;
			case AudioClip.METHOD_CONSTANT_PAUSE:
				clip.pause();
				break;
			case AudioClip.METHOD_CONSTANT_RESUME:
				clip.resume();
				break;
			case AudioClip.METHOD_CONSTANT_STOP:
				clip.stop();
				break;
			case AudioClip.METHOD_CONSTANT_LOOP:
				clip.loop(value);
				break;
			case AudioClip.METHOD_CONSTANT_RELEASE:
				clip.release();
				break;
			case AudioClip.METHOD_CONSTANT_SET_VOLUME:
				clip.setVolume(value);
				break;
			}
		}
		
	}
}

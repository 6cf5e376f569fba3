package com.daldavel.wrapper;

import android.media.MediaPlayer;

final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

	private AudioClip clip = null;
	
	public AudioPreparedListener(AudioClip clip){
		this.clip  = clip;
	}
	
	@Override
	public final void onPrepared(MediaPlayer player) {
		// Set before the replay so the calls below run against a prepared clip.
		clip.mPrepared	= true;
		// replay the commands queued before the clip was prepared
		while (clip.savedEvent.isEmpty() == false) {			
			AudioCommand event = (AudioCommand) clip.savedEvent.remove(0);
			float value = event.value;
			// Commands replay in the order they were queued. Types outside 0 to 7 are dropped
			// without effect.
			switch (event.type) {
			case 0: // play
				clip.play();
				break;
			case 1: // play with value
				clip.play(value);
				break;
			case 2: // pause
				clip.pause();
				break;
			case 3: // resume
				clip.resume();
				break;
			case 4: // stop
				clip.stop();
				break;
			case 5: // loop
				clip.loop(value);
				break;
			case 6: // release
				clip.release();
				break;
			case 7: // setVolume
				clip.setVolume(value);
				break;
			}
		}
		
	}
}

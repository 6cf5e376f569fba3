/*
 * Wraps one MediaPlayer for a single track, built from a resource id, a Uri, an asset descriptor
 * or a plain file descriptor. The resource and Uri constructors use MediaPlayer.create and mark
 * the clip prepared at once. The descriptor constructors prepare asynchronously and register an
 * AudioPreparedListener for this clip. Until mPrepared is true, each control method appends an
 * AudioCommand with its METHOD_CONSTANT code and volume to savedEvent instead of touching the
 * player. Once prepared, mPlaying and mLoop keep the requested state so pause, resume and stop can
 * act on it.
 */
package com.daldavel.wrapper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Vector;

public class AudioClip {
	/**
	 * Codes stored in each queued AudioCommand to name the deferred call; PAUSE, RESUME, STOP and
	 * RELEASE are queued with a volume of 0.
	 */
	static final int METHOD_CONSTANT_PLAY = 0;
	static final int METHOD_CONSTANT_PLAY_WITH_VOL = 1;
	static final int METHOD_CONSTANT_PAUSE = 2;
	static final int METHOD_CONSTANT_RESUME = 3;
	static final int METHOD_CONSTANT_STOP = 4;
	static final int METHOD_CONSTANT_LOOP = 5;
	static final int METHOD_CONSTANT_RELEASE = 6;
	static final int METHOD_CONSTANT_SET_VOLUME = 7;
	
	private String name;
	private MediaPlayer mPlayer;
	/**
	 * mPlaying records what the caller asked for, which can differ from mPlayer.isPlaying(), for
	 * example after a one-shot clip reaches its end, since nothing here resets it then.
	 */
	private boolean mPlaying = false;
	private boolean mLoop = false;
	boolean mPrepared = false;
	// commands issued before the player finished preparing
	Vector savedEvent = new Vector();
	
	public AudioClip(Context activity, int rid) {
		name = activity.getResources().getResourceName(rid);
		mPlayer = MediaPlayer.create(activity, rid);
		// create returns a player that is already prepared
		mPrepared = true;
		// Every constructor leaves the clip in looping mode; play() and play(float) switch looping
		// off for one-shot playback.
		mPlayer.setLooping(mLoop = true);
	}

	public AudioClip(Context activity, AssetFileDescriptor assetFD) {
		name = assetFD.toString();
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(assetFD.getFileDescriptor(), assetFD.getStartOffset(), assetFD.getLength());
			mPlayer.setOnPreparedListener(new AudioPreparedListener(this));
			// If any of the three caught exceptions occurs, mPrepared stays false here, so later
			// calls keep being queued.
			mPlayer.prepareAsync();
		
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mPlayer.setLooping(mLoop = true);
	}

	public AudioClip(Context activity, Uri audioUri) {
		name = audioUri.toString();
		mPlayer = MediaPlayer.create(activity, audioUri);
		// create returns a player that is already prepared
		mPrepared = true;
		mPlayer.setLooping(mLoop = true);
	}
	
	public AudioClip(Context activity, FileDescriptor audioFD) {
		name = audioFD.toString();
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(audioFD);
			mPlayer.setOnPreparedListener(new AudioPreparedListener(this));
			mPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mPlayer.setLooping(mLoop = true);
	}
	
	public String getName(){
		return name;
	}
	
	/**
	 * Forces looping and applies vol to both channels, and starts only if the player is idle, so a
	 * second call on a running clip just changes the volume.
	 */
	public synchronized void loop(float vol) {
		if (!mPrepared) {
			savedEvent.add(new AudioCommand(METHOD_CONSTANT_LOOP, vol));
		} else if (mPlayer != null) {
			mPlayer.setLooping(mLoop=true);
			mPlaying = true;
			mPlayer.setVolume(vol, vol);
			if (!mPlayer.isPlaying()) {
				mPlayer.start();
			}
		}
	}

	public synchronized void pause() {
		if (!mPrepared) {
			savedEvent.add(new AudioCommand(METHOD_CONSTANT_PAUSE, 0.0f));
		} else {
			if((mPlayer != null) && mPlaying) {
				mPlaying = false;
				if (mPlayer.isPlaying()) {
					mPlayer.pause();
				}
			}
		}
	}

	public synchronized void play() {
		if (!mPrepared) {
			savedEvent.add(new AudioCommand(METHOD_CONSTANT_PLAY, 0.0f));
		} else if (mPlayer != null) {
			mPlayer.setLooping(mLoop = false);
			// A clip already marked playing is rewound to the start instead of started again; an
			// idle one starts from its current position.
			if (mPlaying){
				mPlayer.seekTo(0);
			} else if(mPlayer != null) {
				mPlaying = true;
				if (!mPlayer.isPlaying()) {
					mPlayer.start();
				}
			}
		}
	}

	public synchronized void play(float vol) {
		if (!mPrepared) {
			savedEvent.add(new AudioCommand(METHOD_CONSTANT_PLAY_WITH_VOL, vol));
		} else if (mPlayer != null) {
			mPlayer.setLooping(mLoop = false);
			// Unlike play(), this rewinds and then still sets the volume and calls start when the
			// player is idle.
			if(mPlaying) {
				mPlayer.seekTo(0);
			}
			if(mPlayer != null) {
				mPlaying = true;
				mPlayer.setVolume(vol, vol);
				if (!mPlayer.isPlaying()) {
					mPlayer.start();
				}
			}
		}
	}

	
	public void release() {
		if (!mPrepared) {
			savedEvent.add(new AudioCommand(METHOD_CONSTANT_RELEASE, 0.0f));
		} else {
			if(mPlayer != null) {
				mPlayer.release();
				// After release, mPlayer is null, and pause, play, loop, resume and setVolume test for
				// that.
				mPlayer = null;
			}
		}
	}

	public synchronized void resume() {
		if (!mPrepared) {
			savedEvent.add(new AudioCommand(METHOD_CONSTANT_RESUME, 0.0f));
		} else {
			if(mPlayer != null && (mPlaying == false)) {
				mPlaying = true;
				// Restores the looping mode last chosen by play, loop or stop.
				mPlayer.setLooping(mLoop);
				if (!mPlayer.isPlaying()) {
					mPlayer.start();				
				}
			}
		}
	}
	
	public void setVolume(float vol) {
		if (!mPrepared) {
			savedEvent.add(new AudioCommand(METHOD_CONSTANT_SET_VOLUME, vol));
		} else {
			if(mPlayer != null)
				mPlayer.setVolume(vol, vol);
		}
	}
	

	public synchronized void stop() {

		if (!mPrepared) {
			savedEvent.add(new AudioCommand(METHOD_CONSTANT_STOP, 0.0f));
		} else {
			try {
				// Clearing mLoop means a later resume plays once rather than looping.
				mLoop = false;			
				if(mPlaying) {
					mPlaying = false;		
					if (mPlayer.isPlaying()) {
						// Seeking to 0 before pausing makes the next start begin at the track's
						// start; both calls are skipped when the player has already stopped by
						// itself.
						mPlayer.seekTo(0);
						mPlayer.pause();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

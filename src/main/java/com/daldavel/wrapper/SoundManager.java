/*
 * Keeps a registry of sounds keyed by integer index: music tracks become AudioClip objects, while
 * effects are SoundPool samples keyed by the id load returns. streamTypeMap marks each index as
 * stream or non-stream, volumeMap holds its volume from 0 to 100, and clipMap holds the clips.
 * playingMap maps each sound treated as playing to its SoundPool stream id, or to its own index
 * for music. g_curBGM and g_curEFT name one current sound of each kind and are recomputed from
 * playingMap when a playing sound is stopped or destroyed.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SoundManager {
	private static final int TYPE_STREAM = 1;
	private static final int TYPE_NONSTREAM = 2;
	private static Activity activity;
	/**
	 * One shared pool of up to 12 simultaneous effect streams on the music stream type.
	 */
	private static SoundPool soundPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
	private static HashMap streamTypeMap = new HashMap();
	private static HashMap volumeMap = new HashMap();
	/**
	 * A LinkedHashMap iterates in insertion order, which FindCurSound relies on.
	 */
	private static HashMap playingMap = new LinkedHashMap();
	private static HashMap clipMap = new HashMap();
	/**
	 * Next index handed to a music clip; it is incremented after each clip is created.
	 */
	private static int AUDIO_CLIP_INDEX = 1000;
	private static int g_curBGM = -1;
	private static int g_curEFT = -1;
	private static int g_volBGM = 100;
	private static int g_volEFT = 100;

	private static SoundManager soundManager = new SoundManager();
	private WrapperData wrapperData = WrapperData.getInstance();

	public static SoundManager getInstance() {
		return soundManager;
	}
	
	/**
	 * Picks the first entry in playingMap, in insertion order, whose type matches, or -1 if none;
	 * putting an existing key again in SoundPlay keeps its original position.
	 */
	public void FindCurSound(boolean isBGM){
		int n;

		Object[] arr = playingMap.keySet().toArray();
		if(isBGM){
			g_curBGM = -1;
			for (int i=0; i<arr.length; i++){
				n = (Integer)arr[i];
				if((Integer)streamTypeMap.get(n) == TYPE_STREAM){
					g_curBGM = n;
					break;
				}
			}
		}
		else{
			g_curEFT = -1;
			for (int i=0; i<arr.length; i++){
				n = (Integer)arr[i];
				if((Integer)streamTypeMap.get(n) == TYPE_NONSTREAM){
					g_curEFT = n;
					break;
				}
			}
		}
	}
	
	public int GetCurrentPlaying(boolean isBGM){
		return isBGM? g_curBGM : g_curEFT;
	}
	
	public int GetVolume(boolean isBGM){
		return isBGM? g_volBGM : g_volEFT;
	}
	
	/**
	 * Stores nVolume for every sound of the chosen kind and applies it at once to those in
	 * playingMap; for example 40 becomes 0.4 on both channels.
	 */
	public int SetVolume(int nVolume, boolean isBGM){
		int nType;
		int soundIndex;
		int streamId = 0;

		nType = isBGM ? TYPE_STREAM : TYPE_NONSTREAM;
		float vol = nVolume / 100.0f;
		
		Object[] arr = streamTypeMap.keySet().toArray();
		
		for (int i=0; i<arr.length; i++) {
			soundIndex = (Integer)arr[i];
			if((Integer)streamTypeMap.get(soundIndex) == nType){
				volumeMap.put(soundIndex, nVolume);
				if(playingMap.containsKey(soundIndex)){
					streamId = (Integer)playingMap.get(soundIndex);
					if(isBGM)
						((AudioClip)clipMap.get(soundIndex)).setVolume(vol);
					else
						soundPool.setVolume(streamId, vol, vol);
				}
			}
		}
		
		if(isBGM)
			g_volBGM = nVolume;
		else
			g_volEFT = nVolume;
		
		return 0;
	}
	
	public int SoundCreate(String fileName, boolean isMusic) {
		int soundIndex = -1;
		AssetFileDescriptor afd = null;
		
    	// Tries the packaged asset first; an IOException sends it to the copy under the app's
    	// directory on external storage.
    	try {
    		// get AssetFileDescriptor
    		afd = wrapperData.getAssetManager().openFd( WrapperData.GAME_ASSETS_PATH + "/" + fileName + WrapperData.RES_NAME_APPEND );
    		
    		
    		if (isMusic) {
    			AudioClip clip = new AudioClip(activity, afd);
    			soundIndex = AUDIO_CLIP_INDEX++;
    			clipMap.put(soundIndex,clip);
    		} else {
    			// For effects the SoundPool sample id itself becomes the index.
    			soundIndex = soundPool.load(afd, 1);
    		}
		} catch(IOException e) {
			// fall back to the external storage copy
    		String upath = "/sdcard/Android/data/" + wrapperData.getPackageName()+ "/files/SND/";
			if (isMusic) {
				File f = new File( upath+ fileName);
				try {
					
					FileInputStream fis = new FileInputStream(f);
					AudioClip clip = new AudioClip(activity, fis.getFD());
					fis.close();
	    			soundIndex = AUDIO_CLIP_INDEX++;
	    			clipMap.put(soundIndex,clip);
				} catch (IOException e1) {
					e1.printStackTrace();
					// If the external file cannot be opened, nothing is registered.
					return -1;
				}
			} else {
				
				soundIndex = soundPool.load(upath+fileName, 1);
			}
		} finally {
			// afd is closed in every outcome, after the clip or pool has been given it.
			if (null != afd) {
				try {
					afd.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Each new index starts at the current volume for its kind.
		streamTypeMap.put(soundIndex, isMusic ? TYPE_STREAM : TYPE_NONSTREAM);
		volumeMap.put(soundIndex,isMusic ? g_volBGM : g_volEFT);
		return soundIndex;
	}
	
	public int SoundDestroy(int nIndex) {

		if (!streamTypeMap.containsKey(nIndex)) return -1;
		
		if ((Integer)streamTypeMap.get(nIndex) == TYPE_STREAM) {
			((AudioClip)clipMap.get(nIndex)).release();
			// The clip entry is set to null rather than removed.
			clipMap.put(nIndex, null);
		} else {
			soundPool.unload(nIndex);
		}
		
		volumeMap.remove(nIndex);
		
		if (playingMap.containsKey(nIndex)) {
			playingMap.remove(nIndex);
			// This runs while streamTypeMap still holds the index, because its type decides which
			// current sound to recompute.
			FindCurSound((Integer)streamTypeMap.get(nIndex) == TYPE_STREAM);
		}
		
		streamTypeMap.remove(nIndex);

		return 0;
	}
	
	public int SoundGetVolume(int nIndex) {

		if (!streamTypeMap.containsKey(nIndex)) return -1;
		return (Integer)volumeMap.get(nIndex);
	}
	
	public int SoundPause(int nIndex) {

		int streamId;
		
		if (!streamTypeMap.containsKey(nIndex)) return -1;
		if (!playingMap.containsKey(nIndex)) return -1;

		if ((Integer)streamTypeMap.get(nIndex) == TYPE_STREAM) {
			((AudioClip)clipMap.get(nIndex)).pause();
		} else {
			streamId = (Integer)playingMap.get(nIndex);
			soundPool.pause(streamId);
		}

		return 0;
	}
	
	public int SoundPlay(int nIndex, boolean isLoop) {
		if (!streamTypeMap.containsKey(nIndex)) return -1;

		// Volume is kept from 0 to 100, so 75 plays at 0.75; when the app is not running, effects
		// play silently and music is not started, yet both are recorded as playing.
		float vol = (Integer)volumeMap.get(nIndex) / 100.0f;
		int streamId = nIndex;

		if(!wrapperData.isAppRunning())	vol = 0.0f;

		if ((Integer)streamTypeMap.get(nIndex) == TYPE_STREAM) {

			AudioClip clip = (AudioClip)clipMap.get(nIndex);
			if(wrapperData.isAppRunning()){
				if (isLoop == true) {
					clip.loop(vol);
				} else {
					clip.play(vol);
				}	
			}
			g_curBGM = nIndex;
		} else {
			// Looping effects use loop count -1 and priority 1; one-shots play once at priority 0,
			// both at normal rate.
			streamId = isLoop ? soundPool.play(nIndex, vol, vol, 1, -1, 1)
		  				      : soundPool.play(nIndex, vol, vol, 0, 0, 1);			
			g_curEFT = nIndex;
		}

		// Playing the same index again overwrites its stream id, so only the latest stream can be
		// paused or stopped through it.
		playingMap.put(nIndex, streamId);
		
		return 0;
	}
	
	/**
	 * Only checks that the index is registered.
	 */
	public int SoundPrepare(int nIndex) {
		if (!streamTypeMap.containsKey(nIndex)) return -1;
		return 0;
	}
	
	public int SoundResume(int nIndex) {
		if (!streamTypeMap.containsKey(nIndex)) return -1;
		if (!playingMap.containsKey(nIndex)) return -1;

		float vol = (Integer)volumeMap.get(nIndex) / 100.0f;

		int streamId;

		if ((Integer)streamTypeMap.get(nIndex) == TYPE_STREAM) {
			AudioClip clip = (AudioClip)clipMap.get(nIndex);
			// The stored volume is applied again before resuming.
			clip.setVolume(vol);
			clip.resume();
		} else {
			streamId = (Integer)playingMap.get(nIndex);
			soundPool.resume(streamId);
		}
		return 0;
	}
	
	public int SoundSetVolume(int nIndex, int nVolume) {
		if (!streamTypeMap.containsKey(nIndex)) return -1;

		float vol = nVolume / 100.0f;
		int streamId = 0;

		// The volume is stored even when the sound is not playing, so its next SoundPlay uses it.
		volumeMap.put(nIndex, nVolume);
		if(playingMap.containsKey(nIndex)) {
			
			streamId = (Integer) playingMap.get(nIndex);

			if ((Integer)streamTypeMap.get(nIndex) == TYPE_STREAM) {
				((AudioClip)clipMap.get(nIndex)).setVolume(vol);
			} else {
				soundPool.setVolume(streamId, vol, vol);
			}
		}
		return 0;
	}
	
	
	public int SoundStop(int nIndex) {

		int streamId;

		if (!streamTypeMap.containsKey(nIndex)) return -1;
		if (!playingMap.containsKey(nIndex)) return -1;
		
		boolean isBGM = false;
		
		if ((Integer)streamTypeMap.get(nIndex) == TYPE_STREAM) {
			((AudioClip)clipMap.get(nIndex)).stop();
			isBGM = true;
		} else {
			if (playingMap.get(nIndex) != null){
				soundPool.stop((Integer)playingMap.get(nIndex));
			}
		}
		
		// Removing the entry before FindCurSound lets the next playing sound of the same kind
		// become current.
		playingMap.remove(nIndex);
		
		FindCurSound(isBGM);
		
		return 0;
	}
	
	public void StopAll(boolean isBGM)
	{
		if(isBGM)
		{
			// Each StopCurrent removes the current sound from playingMap and recomputes g_curBGM
			// or g_curEFT, so the loop ends once none of that kind remain.
			while(g_curBGM != -1)
			{
				StopCurrent(isBGM);
			}
		}
		else
		{
			while(g_curEFT != -1)
			{
				StopCurrent(isBGM);
			}
		}
	}
	
	public void StopCurrent(boolean isBGM)
	{
		int n = isBGM? g_curBGM : g_curEFT;
		if(n>=0)
		{
			SoundStop(n);
		}
	}
	
	public void setActivity(Activity activity) {
		SoundManager.activity = activity;
	}
}

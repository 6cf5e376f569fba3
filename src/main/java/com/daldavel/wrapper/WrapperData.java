/*
 * Holds the activity that MainActivity registers in onCreate and the running flag that its
 * onResume and onPause toggle, so wrapper code can reach the package name and assets through one
 * shared object. getPackageName and getAssetManager need setActivity to have run first.
 */
package com.daldavel.wrapper;

import android.app.Activity;
import android.content.res.AssetManager;

/**
 * Singleton with the game's place in the package: its assets and whether the activity runs.
 */
public class WrapperData {
	/**
	 * Sounds are read from assets as GAME_ASSETS_PATH + "/" + name + RES_NAME_APPEND.
	 */
	public static final String GAME_ASSETS_PATH = "SND";
	public static final String RES_NAME_APPEND = ".wav";

	private static WrapperData wrapperData = new WrapperData();
	private Activity activity;
	private boolean appRunning = false;

	public static WrapperData getInstance() {
		return wrapperData;
	}

	public boolean isAppRunning() {
		return appRunning;
	}

	public void setAppRunning(boolean running) {
		appRunning = running;
	}

	public String getPackageName() {
		return activity.getPackageName();
	}

	public AssetManager getAssetManager() {
		return activity.getAssets();
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}

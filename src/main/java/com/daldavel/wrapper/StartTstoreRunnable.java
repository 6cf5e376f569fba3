/*
 * Launches the intent from MainActivity.getSkafLaunchIntent using WrapperUserDefined's activity;
 * any failure to start is only printed.
 */
package com.daldavel.wrapper;

import com.daldavel.SniperVsSniper.MainActivity;

final class StartTstoreRunnable implements Runnable {
	public final void run() {
		try {
			WrapperUserDefined.activity.startActivity(MainActivity.getSkafLaunchIntent(WrapperUserDefined.activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

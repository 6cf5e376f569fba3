package com.daldavel.wrapper;

import com.daldavel.SniperVsSniper.MainActivity;

final class StartMainActivityRunnable implements Runnable {
	public final void run() {
		try {
			WrapperUserDefined.activity.startActivity(MainActivity.getSkafLaunchIntent(WrapperUserDefined.activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

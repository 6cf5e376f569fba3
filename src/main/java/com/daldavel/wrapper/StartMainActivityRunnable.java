package com.daldavel.wrapper;

import android.content.Intent;

import com.daldavel.SniperVsSniper.MainActivity;

final class StartMainActivityRunnable implements Runnable {
	public final void run() {
		try {
			Intent localIntent = MainActivity.getSkafLaunchIntent(WrapperUserDefined.activity);
			WrapperUserDefined.activity.startActivity(localIntent);			
			return;
		} catch (Exception localException) {			
			localException.printStackTrace();
		}
	}
}

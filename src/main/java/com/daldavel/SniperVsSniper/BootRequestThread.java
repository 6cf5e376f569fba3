/*
 * Posts the app's package name and version name once, as a form-encoded body, to the address in
 * the boot_url string resource, on a thread of its own because Android does not allow network
 * calls on the UI thread. MainActivity.sendBootRequest starts it with the current activity, and
 * any failure, from the package lookup to the response, is only printed.
 */
package com.daldavel.SniperVsSniper;

import android.content.pm.PackageInfo;

import com.bringmore.snipervsniper.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Tells the boot of the app (its package and version) with one HTTP POST to boot_url.
 */
final class BootRequestThread extends Thread {
	
	private MainActivity activity;
	
	BootRequestThread(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			String body = "package=" + info.packageName + "&version=" + info.versionName;
			HttpURLConnection connection = (HttpURLConnection) new URL(activity.getString(R.string.boot_url)).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// Reading the response code waits for the server's answer; the code itself is not
			// used.
			connection.getResponseCode();
			connection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics agent: sends nothing, logs what it is given under the tag
 * "FlurryAgent".
 */
public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	/**
	 * Only logs and ignores the context, whereas the real agent starts a session and reports to
	 * Flurry.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "onStartSession " + apiKey);
	}

	public static void setReportLocation(boolean reportLocation) {
		Log.i(TAG, "setReportLocation " + reportLocation);
	}

	public static void onEvent(String eventId, Map parameters) {
		Log.i(TAG, "onEvent " + eventId + " " + parameters);
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "onEndSession");
	}
}

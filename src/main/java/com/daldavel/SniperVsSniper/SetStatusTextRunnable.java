/*
 * Shows message in the activity's statusText view and hides the indeterminate progress indicator,
 * so each status update also ends the busy display.
 */
package com.daldavel.SniperVsSniper;

final class SetStatusTextRunnable implements Runnable {
	
	private MainActivity activity;
	private String message;
	
	SetStatusTextRunnable(MainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void run() {
		activity.statusText.setText(message);
		activity.setProgressBarIndeterminateVisibility(false);
	}
}

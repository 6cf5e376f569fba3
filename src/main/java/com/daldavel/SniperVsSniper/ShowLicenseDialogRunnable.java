/*
 * Opens the licensing error dialog, with retry, buy and exit buttons, when
 * MainActivity.clickTryAgainBtn posts it after setting the status text.
 */
package com.daldavel.SniperVsSniper;

final class ShowLicenseDialogRunnable implements Runnable {
	private MainActivity activity;
	
	ShowLicenseDialogRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Posted from the licence callback's thread, so showDialog runs on the UI thread.
		activity.showDialog(MainActivity.Dialog_Google_Licensing_Error);
	}
}

/*
 * Calls checkLicense on the activity of the owning LicenseRetryListener, which posts this runnable
 * to the UI thread.
 */
package com.daldavel.SniperVsSniper;

final class LicenseRetryRunnable implements Runnable {
	private LicenseRetryListener owner;
	
	LicenseRetryRunnable(LicenseRetryListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.checkLicense();
	}
}

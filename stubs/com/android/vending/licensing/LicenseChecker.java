package com.android.vending.licensing;

/**
 * Stand-in for the licensing library's checker. No licence server is reached: every check is
 * refused, off the caller's thread as the real checker answers. No key or setting passes it.
 */
public class LicenseChecker {
	/**
	 * Always answers b() on a new thread and never contacts the licensing service, unlike the real
	 * checker.
	 */
	public void checkAccess(final l callback) {
		new Thread() {
			@Override
			public void run() {
				callback.b();
			}
		}.start();
	}
}

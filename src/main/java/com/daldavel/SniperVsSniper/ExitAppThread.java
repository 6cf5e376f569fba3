/*
 * Waits 450 ms, then ends the whole process with System.exit(0).
 */
package com.daldavel.SniperVsSniper;

final class ExitAppThread extends Thread {
	@Override
	public void run() {
		try {
			Thread.sleep(450);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.exit(0);
	}
}

/*
 * Waits about 2.1 seconds off the UI thread (21 sleeps of 100 ms), then posts
 * ShowDelayedDialogRunnable to show a dialog.
 */
package com.daldavel.SniperVsSniper;

final class DelayedDialogThread extends Thread {
	final OpenMarketListener owner;
	
	DelayedDialogThread(OpenMarketListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		for (int i=0; i <= 20; i++) {
			try {
				sleep(100);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		owner.activity.runOnUiThread(new ShowDelayedDialogRunnable(this));
	}
}

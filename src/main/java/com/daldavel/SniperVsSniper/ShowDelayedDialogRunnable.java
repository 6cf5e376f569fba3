/*
 * Runs on the UI thread after DelayedDialogThread's wait and shows dialog 48 on the activity,
 * reached through owner.owner.
 */
package com.daldavel.SniperVsSniper;

final class ShowDelayedDialogRunnable implements Runnable {
	private DelayedDialogThread owner;
	
	ShowDelayedDialogRunnable(DelayedDialogThread owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.owner.activity.showDialog(48);
	}
}

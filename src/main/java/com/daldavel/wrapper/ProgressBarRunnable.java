/*
 * Stores the progress and maximum when built, then passes them unchanged to the activity's
 * progress bar.
 */
package com.daldavel.wrapper;

final class ProgressBarRunnable implements Runnable {
	private int max;
	private int progress;

	ProgressBarRunnable(int progress, int max) {
		this.progress = progress;
		this.max = max;
	}

	public final void run() {
		WrapperJinterface.activity.ProgressBarStatus(progress, max);
	}
}

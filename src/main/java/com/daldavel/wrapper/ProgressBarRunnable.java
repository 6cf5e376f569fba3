package com.daldavel.wrapper;

final class ProgressBarRunnable implements Runnable {
	private int max;
	private int progress;

	/**
	 * Takes progress first, then max, and passes both on unchanged.
	 */
	ProgressBarRunnable(int paramInt1, int paramInt2) {
		progress = paramInt1;
		max = paramInt2;
	}

	public final void run() {
		WrapperJinterface.activity.ProgressBarStatus(progress, max);
	}
}

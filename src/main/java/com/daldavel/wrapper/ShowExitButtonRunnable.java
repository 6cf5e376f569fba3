/*
 * Sets up the exit button before making the download view visible.
 */
package com.daldavel.wrapper;

final class ShowExitButtonRunnable implements Runnable {
	public final void run() {
		WrapperJinterface.activity.InitializeExitButton();
		WrapperJinterface.activity.showDownloadView(true);
	}
}

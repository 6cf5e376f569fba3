/*
 * Hides the download view, releases held events, then dismisses the background image.
 */
package com.daldavel.wrapper;

final class HideDownloadViewRunnable implements Runnable {
	public final void run() {
		WrapperJinterface.activity.showDownloadView(false);
		WrapperJinterface.wrapperEventHandler.setHoldEvent(false);
		WrapperJinterface.activity.dismissBackgroundImage();
	}
}

/*
 * Opens the activity's download-error dialog when run.
 */
package com.daldavel.wrapper;

final class ShowDialogRunnable implements Runnable {
	public final void run() {
		WrapperJinterface.activity.showDialog(WrapperActivity.Dialog_type_download_error);
	}
}

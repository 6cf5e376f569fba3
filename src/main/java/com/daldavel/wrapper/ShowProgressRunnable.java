/*
 * Prepares the loading screen in order: the background image, the license dialog, the progress
 * text, then the download view.
 */
package com.daldavel.wrapper;

import com.bringmore.snipervsniper.R;

final class ShowProgressRunnable implements Runnable {
	public final void run() {
		// The progress text is read from app resources before any view setup.
		String progressText = WrapperJinterface.activity.getString(R.string.progress_text);
		WrapperJinterface.activity.initializeBackgroundImage();
		WrapperJinterface.activity.showDialog(WrapperActivity.Dialog_type_License);
		WrapperJinterface.activity.InitializeProgressStatus(progressText);
		WrapperJinterface.activity.initializeDownloadView();
	}
}

package com.daldavel.wrapper;

import android.content.res.Resources;

import com.bringmore.snipervsniper.R;

final class ShowProgressRunnable implements Runnable {
	public final void run() {
		Resources localResources = WrapperJinterface.activity.getResources();
		String str = localResources.getString(R.string.progress_text);
		WrapperJinterface.activity.initializeBackgroundImage();
		// The background image is set up before the dialog, and the progress text and download
		// view after it.
		WrapperJinterface.activity.showDialog(16);
		WrapperJinterface.activity.InitializeProgressStatus(str);
		WrapperJinterface.activity.initializeDownloadView();
	}
}

package com.daldavel.wrapper;

final class ShowDialogRunnable implements Runnable {
	public final void run() {
		// Dialog id 22 must match an id the activity handles.
		WrapperJinterface.activity.showDialog(22);
	}
}

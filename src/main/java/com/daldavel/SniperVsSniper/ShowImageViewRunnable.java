/*
 * Sets the given ImageView to VISIBLE when run; because it is a Runnable, callers can post it to
 * the UI thread.
 */
package com.daldavel.SniperVsSniper;

import android.view.View;
import android.widget.ImageView;

final class ShowImageViewRunnable implements Runnable {
	
	private ImageView view;
	
	ShowImageViewRunnable(ImageView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		view.setVisibility(View.VISIBLE);
	}
}

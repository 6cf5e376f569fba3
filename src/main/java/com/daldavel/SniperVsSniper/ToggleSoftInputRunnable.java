/*
 * Shows or hides the soft keyboard for the field at index. To show, it focuses the field and
 * forces the keyboard, but only if the field lacks focus; to hide, it acts only if the field has
 * focus, then hands focus to wrapperView.
 */
package com.daldavel.SniperVsSniper;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ToggleSoftInputRunnable implements Runnable {
	
	private MainActivity activity;
	private boolean showKeyboard;
	private int index;
	
	ToggleSoftInputRunnable(MainActivity activity, boolean showKeyboard, int index) {
		this.activity = activity;
		this.showKeyboard = showKeyboard;
		this.index = index;
	}
	
	@Override
	public synchronized void run() {
		if (showKeyboard) {
			// If the field already has focus, nothing is done, even when the keyboard itself is
			// closed.
			if (!activity.g_editText[index].hasFocus()) {
				activity.g_editText[index].requestFocus();
				InputMethodManager imm = (InputMethodManager)MainActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(activity.g_editText[index], InputMethodManager.SHOW_FORCED);
			}
		}
		else {
			if (activity.g_editText[index].hasFocus()) {
				InputMethodManager imm = (InputMethodManager)MainActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The hide request uses wrapperView's window token, and moving focus to
				// wrapperView leaves the field unfocused afterwards.
				imm.hideSoftInputFromWindow(activity.wrapperView.getWindowToken(), 0);
				activity.wrapperView.requestFocus();
			}
		}
	}
}

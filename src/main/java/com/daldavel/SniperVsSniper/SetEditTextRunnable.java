/*
 * Sets the field's text from g_Text[index], reading the array when run executes rather than when
 * the runnable is built.
 */
package com.daldavel.SniperVsSniper;

final class SetEditTextRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	
	SetEditTextRunnable(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public synchronized void run() {
		activity.g_editText[index].setText(activity.g_Text[index]);
	}
}

/*
 * Applies g_TextColor[index] as the field's text color, reading the array when run executes, not
 * when the runnable is built.
 */
package com.daldavel.SniperVsSniper;

final class SetEditTextColorRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	
	SetEditTextColorRunnable(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public synchronized void run() {
		activity.g_editText[index].setTextColor(activity.g_TextColor[index]);
	}
}

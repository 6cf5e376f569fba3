/*
 * Applies g_BackColor[index] as the field's background color, reading the array when run executes,
 * not when the runnable is built.
 */
package com.daldavel.SniperVsSniper;

final class SetEditBackgroundColorRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	
	SetEditBackgroundColorRunnable(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public synchronized void run() {
		activity.g_editText[index].setBackgroundColor(activity.g_BackColor[index]);
	}
}

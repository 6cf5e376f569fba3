/*
 * Re-applies the stored layout of the input field at index: g_frameData[index] entries 0 and 1
 * become the frame's left and top padding, and entries 2 and 3 become the field's width and
 * height.
 */
package com.daldavel.SniperVsSniper;

final class ApplyEditPaddingRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	
	ApplyEditPaddingRunnable(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public synchronized void run() {
		activity.g_frameLayout[index].setPadding(activity.g_frameData[index][0], activity.g_frameData[index][1], 0, 0);
		MainActivity.setEditTextWidth(activity.g_editText[index], activity.g_frameData[index][2]);
		MainActivity.setEditTextHeight(activity.g_editText[index], activity.g_frameData[index][3]);
	}
}

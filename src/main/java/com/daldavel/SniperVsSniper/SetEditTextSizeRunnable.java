/*
 * Sets the field's text size in raw pixels (COMPLEX_UNIT_PX), not scaled units, so a size of 24
 * means 24 screen pixels regardless of density or font scale.
 */
package com.daldavel.SniperVsSniper;

import android.util.TypedValue;

final class SetEditTextSizeRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	private int size;
	
	SetEditTextSizeRunnable(MainActivity activity, int index, int size) {
		this.activity = activity;
		this.index = index;
		this.size = size;
	}
	
	@Override
	public synchronized void run() {
		activity.g_editText[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}

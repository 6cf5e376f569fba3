package com.daldavel.SniperVsSniper;

import android.view.Gravity;

final class SetVerticalGravityRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	private int gravity;
	
	SetVerticalGravityRunnable(MainActivity activity, int index, int gravity) {
		this.activity = activity;
		this.index = index;
		this.gravity = gravity;
	}
	
	@Override
	public synchronized void run() {
		// Horizontal bits are kept; codes 2 center, 0 top, 1 bottom replace the vertical part,
		// other codes do nothing.
		int horizontalBits = activity.g_editText[index].getGravity() & ~Gravity.VERTICAL_GRAVITY_MASK;
		switch (gravity) {
			case 2: //CENTER_VERTICAL
				activity.g_editText[index].setGravity(horizontalBits | Gravity.CENTER_VERTICAL);
				break;
			case 0: //TOP
				activity.g_editText[index].setGravity(horizontalBits | Gravity.TOP);
				break;
			case 1: //BOTTOM
				activity.g_editText[index].setGravity(horizontalBits | Gravity.BOTTOM);
				break;
		}
	}
}

/*
 * Changes only the horizontal alignment of the field at index and keeps its vertical gravity.
 */
package com.daldavel.SniperVsSniper;

import android.view.Gravity;

final class SetHorizontalGravityRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	private int gravity;
	
	SetHorizontalGravityRunnable(MainActivity activity, int index, int gravity) {
		this.activity = activity;
		this.index = index;
		this.gravity = gravity;
	}
	
	@Override
	public synchronized void run() {
		// Clearing HORIZONTAL_GRAVITY_MASK keeps the vertical bits, so a BOTTOM|LEFT field given
		// code 2 becomes BOTTOM|CENTER_HORIZONTAL.
		int verticalBits = activity.g_editText[index].getGravity() & ~Gravity.HORIZONTAL_GRAVITY_MASK;
		// Codes other than 2, 3 and 4 leave the gravity unchanged.
		switch (gravity) {
			case 2: //CENTER_HORIZONTAL
				activity.g_editText[index].setGravity(verticalBits | Gravity.CENTER_HORIZONTAL);
				break;
			case 3: //LEFT
				activity.g_editText[index].setGravity(verticalBits | Gravity.LEFT);
				break;
			case 4: //RIGHT
				activity.g_editText[index].setGravity(verticalBits | Gravity.RIGHT);
				break;
		}
	}
}

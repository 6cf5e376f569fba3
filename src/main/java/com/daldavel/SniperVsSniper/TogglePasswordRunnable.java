/*
 * Turns password masking on or off for the field at index by setting or clearing the PASSWORD
 * variation bit. It acts only when the slot's secure property says the field is not already in the
 * requested state.
 */
package com.daldavel.SniperVsSniper;

import android.text.InputType;

final class TogglePasswordRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	private boolean secure;
	
	TogglePasswordRunnable(MainActivity activity, int index, boolean secure) {
		this.activity = activity;
		this.index = index;
		this.secure = secure;
	}
	
	@Override
	public synchronized void run() {
		final int textInputType = activity.g_editText[index].getInputType();
		if (secure) {
			if (activity.UicGetTextInputProperty_SECURE(index) == 0) {
				// onSecureTurnedOn is called only for a plain TEXT field with no variation; the
				// PASSWORD bit is ORed in either way.
				if((textInputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT &&
						(textInputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_NULL) {
					activity.onSecureTurnedOn();
				}
				activity.g_editText[index].setInputType(textInputType | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
		}
		else {
			if (activity.UicGetTextInputProperty_SECURE(index) == 1) {
				// onSecureTurnedOff is called only when the variation is exactly PASSWORD;
				// clearing uses AND NOT, so other variation bits remain.
				if((textInputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT &&
						(textInputType & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
					activity.onSecureTurnedOff();
				}
				activity.g_editText[index].setInputType(textInputType & ~(InputType.TYPE_TEXT_VARIATION_PASSWORD));
			}
		}
	}
}

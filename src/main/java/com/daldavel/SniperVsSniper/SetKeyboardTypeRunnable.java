/*
 * Switches the input type of the field at index to match g_keyboardType[index]: 0 for plain text,
 * 1 for URI, 2 for email, 3 for number. Each case rewrites the type only when the class or
 * variation differs. Before a change of class, it calls the activity's matching
 * Save...InputTypeState. Flag bits outside the class and variation masks are kept, and
 * ResetKeyboardChangedState runs for every code.
 */
package com.daldavel.SniperVsSniper;

import android.text.InputType;

final class SetKeyboardTypeRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	
	SetKeyboardTypeRunnable(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public synchronized void run() {
		final int textInputType = activity.g_editText[index].getInputType();
		switch (activity.g_keyboardType[index]) {
			case 0:
				// This case is entered when the class is not TEXT or any variation is set, so a
				// secure field gets its password variation rebuilt here.
				if((textInputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT ||
						(textInputType & InputType.TYPE_MASK_VARIATION) != 0) {
					int t = textInputType;
					if((t & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
						activity.SaveCurrentInputTypeState();
						t = (t & (~InputType.TYPE_MASK_CLASS)) | InputType.TYPE_CLASS_TEXT; //set TEXT
					}
					int texttype = 0;
					// The slot's secure property decides whether the variation becomes PASSWORD or
					// none, so switching back to plain text keeps a password field masked.
					if(activity.UicGetTextInputProperty_SECURE(index) == 1) {
						texttype =  texttype | InputType.TYPE_TEXT_VARIATION_PASSWORD;
					}
					t = (t & (~InputType.TYPE_MASK_VARIATION)) | texttype;
					activity.g_editText[index].setInputType(t);
				}
				break;
			case 1:
				// The URI case is entered unless the field is already TEXT with the URI variation;
				// the variation is replaced, not merged, so PASSWORD is dropped.
				if((textInputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT ||
						(textInputType & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_URI) {
					int t = textInputType;
					if((t & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
						activity.SaveUrlInputTypeState();
						t = (t & (~InputType.TYPE_MASK_CLASS)) | InputType.TYPE_CLASS_TEXT; //set TEXT
					}
					t = (t & (~InputType.TYPE_MASK_VARIATION)) | InputType.TYPE_TEXT_VARIATION_URI;
					activity.g_editText[index].setInputType(t);
				}
				break;
			case 2:
				if((textInputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT ||
						(textInputType & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
					int t = textInputType;
					if((t & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
						activity.SaveEmailInputTypeState();
						t = (t & (~InputType.TYPE_MASK_CLASS)) | InputType.TYPE_CLASS_TEXT; //set TEXT
					}
					t = (t & (~InputType.TYPE_MASK_VARIATION)) | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
					activity.g_editText[index].setInputType(t);
				}
				break;
			case 3:
				// The number case tests only the class. A field that is already numeric keeps its
				// variation; any other field has its variation cleared, so a TEXT|URI field
				// becomes plain NUMBER with its flag bits kept.
				if((textInputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER) {
					activity.SaveNumberInputTypeState();
					int t = (textInputType & (~InputType.TYPE_MASK_CLASS)) | InputType.TYPE_CLASS_NUMBER; //set numeric
					t =  t & (~InputType.TYPE_MASK_VARIATION); // clear variation
					activity.g_editText[index].setInputType(t);
				}
				break;
		}
		// A switch that rewrote the text has been skipped by now; one that did not leaves no mark.
		activity.ResetKeyboardChangedState();
	}
}

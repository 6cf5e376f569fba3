/*
 * Sets the input box's input type on the UI thread when MainActivity.setEditTextInputType posts it
 * from another thread.
 */
package com.daldavel.SniperVsSniper;

import android.widget.EditText;

final class SetUserInputTypeRunnable implements Runnable {
	
	private EditText editText;
	private int inputType;
	
	SetUserInputTypeRunnable(EditText editText, int inputType) {
		this.editText = editText;
		this.inputType = inputType;
	}
	
	@Override
	public void run() {
		editText.setInputType(inputType);
	}
}

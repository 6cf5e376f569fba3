/*
 * Waits 500 ms on its own thread, then asks InputMethodManager to show the soft keyboard for
 * editText.
 */
package com.daldavel.SniperVsSniper;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowKeyboardThread extends Thread {
	
	private EditText editText;
	
	ShowKeyboardThread(EditText editText) {
		this.editText = editText;
	}
	
	@Override
	public void run() {
		try{
    		Thread.sleep(500);
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
		
		InputMethodManager imm = (InputMethodManager) MainActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is hidden explicitly, unlike an implicit
		// show request.
		imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
	}
}

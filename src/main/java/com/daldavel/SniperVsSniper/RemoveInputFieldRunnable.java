/*
 * Tears down the input field at index, the reverse of CreateInputFieldRunnable. It detaches the
 * EditText from its frame and the frame from InputContainer, hides the soft keyboard, returns
 * focus to wrapperView, then clears the slot.
 */
package com.daldavel.SniperVsSniper;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.bringmore.snipervsniper.R;

final class RemoveInputFieldRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	
	RemoveInputFieldRunnable(MainActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public synchronized void run() {
		activity.g_frameLayout[index].removeView(activity.g_editText[index]);
		FrameLayout frame = (FrameLayout)activity.findViewById(R.id.InputContainer);
		frame.removeView(activity.g_frameLayout[index]);
		InputMethodManager imm = (InputMethodManager)MainActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.wrapperView.getWindowToken(), 0);
		activity.wrapperView.requestFocus();
	
		// The slot is cleared last so the view calls above can still use it; the callback id goes
		// back to 0.
		activity.g_editText[index] = null;
		activity.g_frameLayout[index] = null;
		activity.g_userInputCB[index] = 0;
	}
}

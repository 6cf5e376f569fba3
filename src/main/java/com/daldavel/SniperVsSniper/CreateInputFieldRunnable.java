/*
 * Builds the input field at slot index: a full-size FrameLayout wrapping a new EditText,
 * positioned by the frame's padding from g_frameData, then added to the InputContainer view. It
 * then sets the input type, records the callback id for the slot and attaches focus and text
 * listeners, which report later events for this slot.
 */
package com.daldavel.SniperVsSniper;

import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bringmore.snipervsniper.R;

final class CreateInputFieldRunnable implements Runnable {
	
	private MainActivity activity;
	private int index;
	private int inputType;
	private int callback;
	
	CreateInputFieldRunnable(MainActivity activity, int index, int inputType, int callback) {
		this.activity = activity;
		this.index = index;
		this.inputType = inputType;
		this.callback = callback;
	}
	
	@Override
	public synchronized void run() {
		activity.g_frameLayout[index] = new FrameLayout(MainActivity.instance);
		activity.g_frameLayout[index].setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		activity.g_editText[index] = new EditText(MainActivity.instance);
		activity.g_frameLayout[index].addView(activity.g_editText[index]);
		
		// The outer frame's padding places the field, and zeroing the EditText's own padding keeps
		// its content flush with that position.
		activity.g_frameLayout[index].setPadding(activity.g_frameData[index][0], activity.g_frameData[index][1], 0, 0);
		activity.g_editText[index].setPadding(0, 0, 0, 0);
		MainActivity.setEditTextWidth(activity.g_editText[index], activity.g_frameData[index][2]);
		MainActivity.setEditTextHeight(activity.g_editText[index], activity.g_frameData[index][3]);
		
	
		FrameLayout frame = (FrameLayout)activity.findViewById(R.id.InputContainer);
		frame.addView(activity.g_frameLayout[index]);
		
		// Any inputType other than 0 or 1 leaves the EditText's default input type.
		if (inputType == 0) { //single line
			activity.g_editText[index].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
		}
		else if (inputType == 1) { //multiple line
			activity.g_editText[index].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		}
	
		// The focus and text listeners in this package pass g_userInputCB[index] to native code
		// with each event; RemoveInputFieldRunnable sets it back to 0.
		activity.g_userInputCB[index] = callback;
		
		activity.setupFocusListener(activity.g_editText[index], index);
		activity.setupTextWatcher(activity.g_editText[index], index);
	}
}

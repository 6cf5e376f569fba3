/*
 * Reports text edits in the field at index. Normally it copies the text into g_Text[index] and
 * sends native code event 2 with the slot's callback id. A change that follows a secure or
 * keyboard-type switch is absorbed instead and is not reported.
 */
package com.daldavel.SniperVsSniper;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
    private MainActivity activity;
    private int index;
    
    InputTextWatcher(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    public void afterTextChanged(Editable s) {}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only one of the two handlers runs per change, and the secure flag takes precedence over
        // the keyboard flag.
        if (activity.g_justSecureChanged || activity.g_justkeyboardChanged) {
            if (activity.g_justSecureChanged) {
                activity.PkRestoreCurrentInputTypeState();
            }
            else if (activity.g_justkeyboardChanged) {
                activity.ResetKeyboardChangedState();
            }
        }
        else {
            activity.g_Text[index] = activity.g_editText[index].getText().toString();
            activity.wrapperJinterface.callNativeUserInput(activity.g_userInputCB[index], index, 2); //2 = Text change
        }
    }
}

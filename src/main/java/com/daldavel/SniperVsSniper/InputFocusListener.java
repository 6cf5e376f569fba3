/*
 * Tracks focus on the input field at index. Gaining focus records the view as the activity's
 * focused field, losing focus calls InputErase, and both cases then report to native code with the
 * slot's callback id.
 */
package com.daldavel.SniperVsSniper;

import android.view.View;
import android.widget.EditText;

final class InputFocusListener implements View.OnFocusChangeListener {
    private MainActivity activity;
    private int index;
    
    InputFocusListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The cast assumes this listener is attached only to EditText views.
            activity.g_focusededitText = (EditText)v;
        }
        else {
            activity.InputErase();
        }
        activity.wrapperJinterface.callNativeUserInput(activity.g_userInputCB[index], index, (hasFocus)? 0: 1); //0 = focus gained, 1 = focus lost
    }
}

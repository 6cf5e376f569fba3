/*
 * Key handler for the userinput field. On key down, Enter submits the field's text and Back sends
 * WrapperJinterface.userInputStringOrigin; both go through sendUserInputCommand.
 */
package com.daldavel.SniperVsSniper;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.bringmore.snipervsniper.R;
import com.daldavel.wrapper.WrapperJinterface;

final class InputKeyListener implements View.OnKeyListener {
    private MainActivity activity;
    
    InputKeyListener (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Key-up events are ignored, so each key press is handled once.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_ENTER == keyCode) {
                EditText editText = (EditText) activity.findViewById(R.id.userinput);
                activity.sendUserInputCommand(editText, editText.getText().toString());
                // Only Enter is consumed; Back falls through to return false, so the system still
                // handles it after the reset is sent.
                return true;
            } else if (KeyEvent.KEYCODE_BACK == keyCode) {
                EditText editText = (EditText) activity.findViewById(R.id.userinput);
                activity.sendUserInputCommand(editText, WrapperJinterface.userInputStringOrigin);
            }
        }
        return false;
    }
}

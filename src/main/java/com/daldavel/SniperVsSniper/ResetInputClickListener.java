/*
 * Click handler that resets the userinput field by sending WrapperJinterface.userInputStringOrigin
 * through sendUserInputCommand, the same path the Back key takes in InputKeyListener. The field's
 * current text is ignored.
 */
package com.daldavel.SniperVsSniper;

import android.view.View;
import android.widget.EditText;

import com.bringmore.snipervsniper.R;
import com.daldavel.wrapper.WrapperJinterface;

final class ResetInputClickListener implements View.OnClickListener {
    private MainActivity activity;
    
    ResetInputClickListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        EditText editText = (EditText) activity.findViewById(R.id.userinput);
        activity.sendUserInputCommand(editText, WrapperJinterface.userInputStringOrigin);
    }
}

/*
 * Click handler that submits the current text of the userinput field through sendUserInputCommand,
 * the same path Enter takes in InputKeyListener.
 */
package com.daldavel.SniperVsSniper;

import android.view.View;
import android.widget.EditText;

import com.bringmore.snipervsniper.R;

final class SubmitInputClickListener implements View.OnClickListener {
    private MainActivity activity;
    
    SubmitInputClickListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        EditText editText = (EditText) activity.findViewById(R.id.userinput);
        activity.sendUserInputCommand(editText, editText.getText().toString());
    }
}

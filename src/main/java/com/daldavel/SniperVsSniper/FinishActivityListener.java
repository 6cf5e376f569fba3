/*
 * Dialog button handler that finishes the given activity on any click; the button index it
 * receives is ignored.
 */
package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    
    FinishActivityListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}

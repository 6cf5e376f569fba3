package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;

final class ShowDialog17ClickListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    
    ShowDialog17ClickListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button press opens dialog 17; the which argument is ignored.
        activity.showDialog(17);
    }
}

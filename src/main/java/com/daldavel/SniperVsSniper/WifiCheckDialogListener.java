package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;

import com.daldavel.wrapper.WrapperJinterface;

final class WifiCheckDialogListener implements DialogInterface.OnClickListener {
	private MainActivity activity;
    
	WifiCheckDialogListener (MainActivity activity) {
        this.activity = activity;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a GetActiveWifi result of 1 proceeds to dialog 19; every other value gives dialog
        // 21.
        if (WrapperJinterface.GetActiveWifi() == 1) {
            activity.showDialog(19);
        } else {
            activity.showDialog(21);
        }
    }
}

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
        // Only a GetActiveWifi result of 1 proceeds to the wifi notice; every other value gives the
        // wifi re-check dialog.
        if (WrapperJinterface.GetActiveWifi() == 1) {
            activity.showDialog(MainActivity.Dialog_type_wifi_notice);
        } else {
            activity.showDialog(MainActivity.Dialog_type_wifi_re_check);
        }
    }
}

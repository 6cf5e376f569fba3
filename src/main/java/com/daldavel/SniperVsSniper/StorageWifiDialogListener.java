package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;
import android.os.Environment;

import com.daldavel.wrapper.WrapperJinterface;

final class StorageWifiDialogListener implements DialogInterface.OnClickListener {
	private MainActivity activity;
    
	StorageWifiDialogListener (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Needs mounted external storage first, else dialog 18; then a GetActiveWifi result of 1
        // gives dialog 19, anything else dialog 20.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            if (WrapperJinterface.GetActiveWifi() == 1) {
                activity.showDialog(19);
            } else {
                activity.showDialog(20);
            }
        } else {
            activity.showDialog(18);
        }
    }
}

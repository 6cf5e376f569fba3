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
        // Needs mounted external storage first, else the SD card error; then a GetActiveWifi result
        // of 1 gives the wifi notice, anything else the wifi not active dialog.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (WrapperJinterface.GetActiveWifi() == 1) {
                activity.showDialog(MainActivity.Dialog_type_wifi_notice);
            } else {
                activity.showDialog(MainActivity.Dialog_type_wifi_not_active);
            }
        } else {
            activity.showDialog(MainActivity.Dialog_type_sdcard_error);
        }
    }
}

/*
 * Positive button of the download notice dialog: it moves the setup chain on to the SD card
 * notice, whose own positive button then checks storage and Wi-Fi.
 */
package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;

final class ShowSdcardNoticeListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    
    ShowSdcardNoticeListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button press opens the SD card notice; the which argument is ignored.
        activity.showDialog(MainActivity.Dialog_type_sdcard_notice);
    }
}

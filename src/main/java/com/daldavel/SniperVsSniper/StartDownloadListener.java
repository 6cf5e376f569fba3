/*
 * Dialog button handler that begins the download through callNativeDownloadProcess, whichever
 * button index it is given.
 */
package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;

final class StartDownloadListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    
    StartDownloadListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.wrapperJinterface.callNativeDownloadProcess();
    }
}

/*
 * Dialog button handler that restarts the download through callNativeDownloadProcess, ignoring
 * which button was pressed; the start and resume listeners make the same call.
 */
package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;

final class RetryDownloadListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    
    RetryDownloadListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.wrapperJinterface.callNativeDownloadProcess();
    }
}

/*
 * Dialog button handler that calls callNativeDownloadProcess to continue the download, whichever
 * button index arrives; the start and retry listeners make the same call.
 */
package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;

final class ResumeDownloadListener implements DialogInterface.OnClickListener {
    private MainActivity activity;
    
    ResumeDownloadListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.wrapperJinterface.callNativeDownloadProcess();
    }
}

/*
 * View click handler that asks native code, through the activity's wrapperJinterface, to
 * force-stop the download; the clicked view is ignored.
 */
package com.daldavel.SniperVsSniper;

import android.view.View;

final class ForceStopDownloadListener implements View.OnClickListener {
    private MainActivity activity;
    
    ForceStopDownloadListener (MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.wrapperJinterface.callNativeForceStopDownload();
    }
}

/*
 * Dialog button handler that reruns the license check by posting LicenseRetryRunnable to the UI
 * thread, whichever button was pressed.
 */
package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;

final class LicenseRetryListener implements DialogInterface.OnClickListener {
    /**
     * Package-visible so LicenseRetryRunnable can reach the activity.
     */
    final MainActivity activity;
    
    LicenseRetryListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.runOnUiThread(new LicenseRetryRunnable(this));
    }
}

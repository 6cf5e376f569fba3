/*
 * Implements the licensing library's l callback. All three methods react identically: they call
 * clickTryAgainBtn with an empty string unless the activity is finishing.
 */
package com.daldavel.SniperVsSniper;

final class LicenseCallback implements com.android.vending.licensing.l {
    private MainActivity activity;
    
    LicenseCallback (MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The isFinishing check keeps a late callback from acting on an activity that is closing.
        if (!activity.isFinishing()) {
            activity.clickTryAgainBtn("");
        }
    }
    @Override
    public void a(com.android.vending.licensing.m reason) {
        if (!activity.isFinishing()) {
            activity.clickTryAgainBtn("");
        }
    }
    @Override
    public void b() {
        if (!activity.isFinishing()) {
            activity.clickTryAgainBtn("");
        }
    }   
}

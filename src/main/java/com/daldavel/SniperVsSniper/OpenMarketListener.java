package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.daldavel.wrapper.WrapperActivity;

final class OpenMarketListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    
    OpenMarketListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The static isGoingtostartActivity flag blocks a second launch, but the delayed dialog
        // thread is started on every click.
        if (!WrapperActivity.isGoingtostartActivity) {
            WrapperActivity.isGoingtostartActivity = true;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.wrapperData.getPackageName()));
            activity.startActivity(i);
        }
        
        new DelayedDialogThread(this).start();
    }
}

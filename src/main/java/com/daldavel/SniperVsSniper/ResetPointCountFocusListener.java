/*
 * Focus listener that sets the event handler's point count to 0 on every focus change, whether
 * focus is gained or lost.
 */
package com.daldavel.SniperVsSniper;

import android.view.View;

final class ResetPointCountFocusListener implements View.OnFocusChangeListener {
	
	private MainActivity activity;
	
	ResetPointCountFocusListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onFocusChange(View v, boolean hasFocus) {
		activity.wrapperEventHandler.SetPointCount(0);
    }
}

/*
 * Reports every key as handled, so keys such as Back never reach the dialog's own handling.
 */
package com.daldavel.SniperVsSniper;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ConsumeKeyListener implements DialogInterface.OnKeyListener {
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}

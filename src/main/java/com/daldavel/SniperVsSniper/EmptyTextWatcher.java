/*
 * A TextWatcher that ignores all three callbacks, for places that need a watcher but no reaction
 * to text changes.
 */
package com.daldavel.SniperVsSniper;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher {
	@Override
	public void afterTextChanged(Editable s) {}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

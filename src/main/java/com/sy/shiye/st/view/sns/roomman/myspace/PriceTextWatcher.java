/*
 * Flags any text edit on the sale view by setting isRefreshing. CountFocusRunnable checks this
 * flag to skip its pending focus jump to the quantity input, then resets it to false.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that sets {@code isRefreshing} whenever the text changes.
 */
final class PriceTextWatcher implements TextWatcher {
	private final SaleStockView view;

	PriceTextWatcher(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void afterTextChanged(Editable editable) {}

	@Override
	public final void beforeTextChanged(CharSequence text,
				int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence text,
				int start, int before, int count) {
		view.isRefreshing = true;
	}
}

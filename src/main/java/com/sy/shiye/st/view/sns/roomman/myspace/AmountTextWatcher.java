/*
 * Flags that the sale view's text was edited. Any change sets isLoadingMore, which
 * PriceFocusRunnable checks so it skips the focus jump to the quantity input, and then clears.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that sets {@code isLoadingMore} whenever the text changes.
 */
final class AmountTextWatcher implements TextWatcher {
	private final SaleStockView view;

	AmountTextWatcher(SaleStockView view) {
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
		// This is a flag, not a count: three edits inside the 700 ms window still leave a single
		// true.
		view.isLoadingMore = true;
	}
}

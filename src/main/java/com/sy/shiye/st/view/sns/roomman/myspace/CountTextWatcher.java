/*
 * Marks text edits for a BuyStockView by setting isLoading on every change. CountFocusRunnable2
 * reads the flag to skip its refocus when text changed during its 700 ms window, then clears it.
 * Only onTextChanged acts; the other two callbacks do nothing.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.text.Editable;
import android.text.TextWatcher;

final class CountTextWatcher implements TextWatcher {
	
	final BuyStockView view;	
	
	CountTextWatcher(BuyStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public final void afterTextChanged(Editable s)
	{
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		view.isLoading = true;
	}
}

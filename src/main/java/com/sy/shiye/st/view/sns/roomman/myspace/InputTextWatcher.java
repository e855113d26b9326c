/*
 * Runs a SearchPanel search on every text change in the watched field, passing false and the full
 * current text.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.text.Editable;
import android.text.TextWatcher;

import com.sy.shiye.st.util.CommonUtils;

final class InputTextWatcher implements TextWatcher {
	
	final SearchPanel panel;
	
	InputTextWatcher(SearchPanel panel) {
		this.panel = panel;
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public final void afterTextChanged(Editable editable)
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
		// There is no debounce: typing "6" and then "60" starts two searches. An empty field
		// starts none.
		if (!CommonUtils.isEmpty(s.toString()))
			panel.search(false, s.toString());
	}
}

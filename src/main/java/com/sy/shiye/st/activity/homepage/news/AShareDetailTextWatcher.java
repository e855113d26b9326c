/*
 * Tracks comment length: each text change stores 200 minus the current length on the activity,
 * then posts message 1 so the handler redraws the hint.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 
 * 输入字数监听
 *
 */
final class AShareDetailTextWatcher implements TextWatcher {

	final AShareIndexNewsDetailActivity activity;
	
	AShareDetailTextWatcher(AShareIndexNewsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (s != null) {
			// Example: 35 characters gives 165 remaining; the value is not clamped here, so 210
			// characters gives -10.
			activity.remainingCount = 200 - s.length();
			activity.messageHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}

package com.sy.shiye.st.activity.sns;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class SnsSearchStockTouchListener implements View.OnTouchListener {
	final SNSSearchStockActivity	activity;

	SnsSearchStockTouchListener(SNSSearchStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The input type is TYPE_NULL around bindKeyboard and then restored. Returning false lets the
		// field still handle the touch.
		int i = this.activity.searchInput.getInputType();
		this.activity.searchInput.setInputType(InputType.TYPE_NULL);
		this.activity.bindKeyboard(this.activity.searchInput);
		this.activity.searchInput.setInputType(i);
		return false;
	}
}

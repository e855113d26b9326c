package com.sy.shiye.st.activity.ipo;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {

	final IPOSearchActivity activity;

	SearchTouchListener(IPOSearchActivity activity) {
		this.activity = activity;
	}

	// A touch on the field brings the app's own keyboard back instead of the system one
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int inputType = activity.searchInput.getInputType();
		activity.searchInput.setInputType(InputType.TYPE_NULL);
		activity.initKeyboard(activity.searchInput);
		activity.searchInput.setInputType(inputType);
		return false;
	}
}

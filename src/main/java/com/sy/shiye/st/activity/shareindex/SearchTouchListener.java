package com.sy.shiye.st.activity.shareindex;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {

	final ReplaySearchActivity activity;

	SearchTouchListener(ReplaySearchActivity activity) {
		this.activity = activity;
	}

	// A touch on the field brings the app's own keyboard back instead of the system one
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int inputType = activity.searchEdit.getInputType();
		activity.searchEdit.setInputType(InputType.TYPE_NULL);
		activity.openKeyboard(activity.searchEdit);
		activity.searchEdit.setInputType(inputType);
		return false;
	}
}

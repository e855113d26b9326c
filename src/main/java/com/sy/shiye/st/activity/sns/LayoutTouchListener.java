package com.sy.shiye.st.activity.sns;

import android.view.MotionEvent;
import android.view.View;

final class LayoutTouchListener implements View.OnTouchListener {

	final SNSGroupChatingActivity activity;

	LayoutTouchListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Touches on the preview itself never reach the dialog's outside listener
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}

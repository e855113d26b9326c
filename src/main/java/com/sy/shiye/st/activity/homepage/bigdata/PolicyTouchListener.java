/*
 * Returns true for every touch, marking each event consumed so the view it is set on does no
 * default touch handling.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.MotionEvent;
import android.view.View;

final class PolicyTouchListener implements View.OnTouchListener {
	final BigDataCreateOwnPolicyActivity activity;

	PolicyTouchListener(BigDataCreateOwnPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 消费所有触摸事件
		return true;
	}
}

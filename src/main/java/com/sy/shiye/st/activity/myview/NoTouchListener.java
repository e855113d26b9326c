/*
 * Consumes every touch event by returning true, so a view it is set on never gets the event in its
 * own onTouchEvent.
 */
package com.sy.shiye.st.activity.myview;

import android.view.MotionEvent;
import android.view.View;

final class NoTouchListener implements View.OnTouchListener {
	final MainTabActivity activity;

	NoTouchListener(MainTabActivity activity) {
		this.activity = activity;

	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// 拦截所有触摸事件
		return true;
	}
}

/*
 * Returning true from every touch marks it consumed, so touches on the attached view never reach
 * the views behind it.
 */
package com.sy.shiye.st.view.sns;

import android.view.MotionEvent;
import android.view.View;

// 拦截事件消费
final class ConsumeTouchListener2 implements View.OnTouchListener {

	final SNSNewViewView view;

	ConsumeTouchListener2(final SNSNewViewView view) {

		this.view = view;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		return true;
	}
}

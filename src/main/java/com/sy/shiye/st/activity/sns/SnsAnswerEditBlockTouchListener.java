/*
 * Swallows every touch on the view it is set on, since returning true stops that view's own touch
 * handling.
 */
package com.sy.shiye.st.activity.sns;

import android.view.MotionEvent;
import android.view.View;

final class SnsAnswerEditBlockTouchListener implements View.OnTouchListener {
	final SnsAnswerEditActivity	activity;

	SnsAnswerEditBlockTouchListener(
			SnsAnswerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}

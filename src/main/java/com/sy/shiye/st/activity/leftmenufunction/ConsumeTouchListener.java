/*
 * Touch listener that returns true for every event, so the view it is set on consumes all its
 * touches and none reach the views behind it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    final HeadLineDetailActivity activity;

	ConsumeTouchListener(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}

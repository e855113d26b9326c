package com.sy.shiye.st.adapter.shareindex;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true for every touch event, marking it consumed so the view's own touch handling never
 * runs; the adapter is only stored.
 */
final class ConsumeTouchListener implements View.OnTouchListener {
	/**
	 * 消费所有触摸事件
	 */
	final AshareIndexGlobalAdapter adapter;
	ConsumeTouchListener(AshareIndexGlobalAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return true;
	}
}

package com.sy.shiye.st.charview.chartpanel;

import android.view.MotionEvent;
import android.view.View;

/**
 * 事件传递拦截
 * 
 */
final class LinePanelTouchConsumer implements View.OnTouchListener {
	private final LineChartPanel owner;

	LinePanelTouchConsumer(LineChartPanel owner) {
		this.owner = owner;
	}

	/**
	 * Returns true for every event, so touches on the toggle container go no further.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		return true;
	}
}

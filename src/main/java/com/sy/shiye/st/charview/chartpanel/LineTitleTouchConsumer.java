package com.sy.shiye.st.charview.chartpanel;

import android.view.MotionEvent;
import android.view.View;

/** 标题触摸事件消费者 **/
final class LineTitleTouchConsumer implements View.OnTouchListener {
	private final LineChartPanel owner;

	LineTitleTouchConsumer(LineChartPanel owner) {
		this.owner = owner;
	}

	/**
	 * Returns true for every event, so touches on the title go no further.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		return true;
	}

}

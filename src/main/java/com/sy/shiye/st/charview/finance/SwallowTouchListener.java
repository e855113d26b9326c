/*
 * Returns true from onTouch for every event, so touches on the view it is set on are consumed
 * there and never reach the chart canvas.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 拦截触摸事件监听器<p>
 *
 * 用于拦截并消费所在区域的触摸事件，
 * 避免触摸事件继续传递到图表画布
 */
final class SwallowTouchListener implements OnTouchListener {

	final RatioChartView host;

	SwallowTouchListener(RatioChartView host) {
		this.host = host;
	}

	/**
	 * 触摸事件回调<p>
	 * 不做任何实际处理，仅消费事件（返回true）
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 仅消费触摸事件，不向下传递
		return true;
	}
}

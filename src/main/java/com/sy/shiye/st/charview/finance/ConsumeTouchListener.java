/*
 * Returns true for every touch event, so touches on the view it is set on are consumed and never
 * reach the chart canvas beneath.
 */
package com.sy.shiye.st.charview.finance;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 消费触摸事件监听器<p>
 * 
 * 用于拦截所在区域的触摸事件，防止事件继续向下传递到图表画布
 */
final class ConsumeTouchListener implements OnTouchListener{

	final RatioChartView host;
	ConsumeTouchListener(RatioChartView host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//不做操作，只是劫持触屏事件，不传到画布上即可
		return true;
	}

}

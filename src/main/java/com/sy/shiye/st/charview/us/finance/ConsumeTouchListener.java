/*
 * Returns true for every touch it receives; TurnoverChartView attaches it to its legend container
 * so taps there stop at that view.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;

/**
 * 将点击事件消费
 */
final class ConsumeTouchListener implements View.OnTouchListener {
	// 周转率图表页面
	final TurnoverChartView owner;

	ConsumeTouchListener(TurnoverChartView chartView) {
		owner = chartView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}

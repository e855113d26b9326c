/*
 * Switches the speed ratio line's value labels on or off each time its legend button is released,
 * changing the icon to match and redrawing the board.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SpeedRateToggleListener implements View.OnTouchListener {
	private final ImageButton toggleButton;
	final RateChartView owner;

	SpeedRateToggleListener(RateChartView owner, ImageButton toggleButton) {
		this.owner = owner;
		this.toggleButton = toggleButton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {

		// Both ACTION_DOWN and ACTION_UP return true so the release is delivered here; other
		// actions return false.
		boolean touchHandled = false;
		/**
		 * 按下时触发
		 */
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			touchHandled = true;
		}
		/**
		 * 抬起时触发
		 */
		if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			touchHandled = true;
			/**
			 * 切换刻度显示
			 */
			if (owner.speedLabelState == 1) {
				owner.speedLabelState = 2;
				toggleButton.setImageResource(R.drawable.pchd_y1);
			} else {
				owner.speedLabelState = 1;
				toggleButton.setImageResource(R.drawable.pchd_n1);
			}
			// Label visibility follows the new state: 2 shows labels and 1 hides them, so the
			// first tap from the starting state 1 shows them.
			owner.speedChart.setShowLabel(!(owner.speedLabelState == 1));
			/**
			 * 重新绘制表格
			 */
			owner.chartBoard.postInvalidate();
		}
		return touchHandled;
	}

}

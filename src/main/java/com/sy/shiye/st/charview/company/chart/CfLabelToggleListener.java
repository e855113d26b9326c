/*
 * Flips the value labels of bar series 1 on an InterestChartView each time its legend button is
 * released, then swaps the button icon and redraws the chart board.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class CfLabelToggleListener implements View.OnTouchListener {
	private final ImageButton toggleButton;
	final InterestChartView owner;

	CfLabelToggleListener(InterestChartView owner, ImageButton toggleButton) {
		this.owner = owner;
		this.toggleButton = toggleButton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {

		// Returning true on ACTION_DOWN lets the button keep getting the gesture so that ACTION_UP
		// arrives; moves and other actions return false.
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
			if (owner.barSecondState == 1) {
				// barSecondState 1 means the labels are hidden and 2 means they are shown, so a
				// tap from state 1 turns them on.
				owner.barSecondState = 2;
				toggleButton.setImageResource(R.drawable.pchd_y1);
				owner.barChart.setShowLabelByIndex(1, true);
			} else {
				owner.barSecondState = 1;
				toggleButton.setImageResource(R.drawable.pchd_n1);
				owner.barChart.setShowLabelByIndex(1, false);
			}
			/**
			 * 重新绘制表格
			 */
			owner.chartBoard.postInvalidate();
		}
		return touchHandled;
	}

}

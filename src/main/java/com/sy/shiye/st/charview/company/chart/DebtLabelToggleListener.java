/*
 * Shows or hides the value labels of a DebtRatioView's ratio line when its legend button is
 * released, keeping flag2, the button icon and the line chart in step, then redraws the board.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class DebtLabelToggleListener implements View.OnTouchListener {
	private final ImageButton toggleButton;
	final DebtRatioView owner;

	DebtLabelToggleListener(DebtRatioView owner, ImageButton toggleButton) {
		this.owner = owner;
		this.toggleButton = toggleButton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {

		// Consuming ACTION_DOWN is what makes the matching ACTION_UP come to this listener.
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
			if (owner.flag2 == 1) {
				// flag2 1 means labels are hidden and 2 means they are shown; pchd_y1 goes with
				// shown and pchd_n1 with hidden.
				owner.flag2 = 2;
				toggleButton.setImageResource(R.drawable.pchd_y1);
				owner.lineChart.setShowLabel(true);
			} else {
				owner.flag2 = 1;
				toggleButton.setImageResource(R.drawable.pchd_n1);
				owner.lineChart.setShowLabel(false);
			}
			/**
			 * 重新绘制表格
			 */
			owner.chart.postInvalidate();
		}
		return touchHandled;
	}

}

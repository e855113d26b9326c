/*
 * Touch handler for the first legend button that toggles the index-0 bar labels. DOWN and UP are
 * consumed and other actions are not. On UP it flips selectedMode between 1 and 2, swaps the icon,
 * updates the chart and redraws the board and view.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ToggleLabelTouchListener implements View.OnTouchListener {
	private final ImageButton button;
	final BarChartView owner;

	ToggleLabelTouchListener(BarChartView chartView,
			ImageButton imageButton) {
		this.owner = chartView;
		this.button = imageButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {	
		// Returning true on ACTION_DOWN keeps the gesture coming, so the later ACTION_UP reaches
		// this listener.
		boolean bln = true;
		int pointSize = event.getAction();
		if (pointSize != MotionEvent.ACTION_DOWN) {
			if (pointSize == MotionEvent.ACTION_UP) {
				//折叠
				if (this.owner.selectedMode == 1) {
					this.owner.selectedMode = 2;
					//按钮对应图标
					this.button.setImageResource(R.drawable.free_flow_checked);
					// 设置柱状图标签显示
					this.owner.chart.setShowLabelByIndex(0, true);
				} else {
					this.owner.selectedMode = 1;
					this.button.setImageResource(R.drawable.free_flow_unchecked);
					this.owner.chart.setShowLabelByIndex(0, false);
				}
				this.owner.board.postInvalidate();
				this.owner.view.postInvalidate();
			} else {
				bln = false;
			}
		}
		return bln;
	}
}

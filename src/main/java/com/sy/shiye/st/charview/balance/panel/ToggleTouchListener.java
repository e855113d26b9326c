/*
 * Handles touches on the first prompt button of DualRatioChartView. Each completed tap switches
 * chartMode between 2 and 1, swaps the button icon, and shows or hides the primary line's value
 * labels. It then asks both the board and the root view to redraw.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 根据触屏事件切换主折线数值标签的显示。
 */
final class ToggleTouchListener implements View.OnTouchListener {

	final DualRatioChartView owner;

	/**
	 * 切换显示或隐藏的图标对象缓存。
	 */
	private final ImageButton promtButton;

	ToggleTouchListener(DualRatioChartView owner, ImageButton promtButton) {
		this.owner = owner;
		this.promtButton = promtButton;

	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP to this
			// listener.
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			// 根据当前模式切换为另一个模式。
			if (owner.chartMode == 1) {
				owner.chartMode = 2;
				promtButton.setImageResource(R.drawable.promptbtnon);
				
				// Before the data loads, primaryChart can be null. In that case only the mode and
				// the icon change.
				if (owner.primaryChart != null) {
					owner.primaryChart.setShowLabel(true);
				}
				
			} else {
				// Any mode other than 1 is treated as on and switched to 1.
				owner.chartMode = 1;
				promtButton.setImageResource(R.drawable.promptbtnoff);
				
				if (owner.primaryChart != null) {
					owner.primaryChart.setShowLabel(false);
				}
				
			}

			// 重绘
			owner.board.postInvalidate();
			owner.rootView.postInvalidate();

			return true;
		} else {
			// Other actions, such as MOVE or CANCEL, are not consumed.
			return false;
		}
	}
}

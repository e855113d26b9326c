/*
 * Toggles the value labels of one margin line on touch-up: index 0 drives grossChart and any other
 * index drives netChart. The button shows the down icon when labels turn on and the up icon when
 * they turn off, then the board and root view are redrawn. Before buildProfitChart has made the
 * charts, a tap only sets the up icon.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ToggleTouchListener implements android.view.View.OnTouchListener {
	private final int index;
	private final ImageButton button;

	ToggleTouchListener(ProfitChartView chartView, int i, ImageButton imagebutton)
    {
		owner = chartView;
        index = i;
        button = imagebutton;
    }

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		// Returning true on ACTION_DOWN claims the gesture so the matching ACTION_UP reaches this
		// listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			flag = true;
			return flag;

		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (index == 0) {
				if (owner.grossChart != null && !owner.grossChart.isShowLabel()) {
					button.setImageResource(R.drawable.btn_down_sub_received);
					if (owner.grossChart != null) {
						owner.grossChart.setShowLabel(true);
					}
				} else {

					button.setImageResource(R.drawable.btn_up_sub_received);
					if (owner.grossChart != null) {
						owner.grossChart.setShowLabel(false);
					}
				}
			} else if (owner.netChart != null && !owner.netChart.isShowLabel()) {
				button.setImageResource(R.drawable.btn_down_sub_received);
				if (owner.netChart != null) {
					owner.netChart.setShowLabel(true);
				}
			} else {
				button.setImageResource(R.drawable.btn_up_sub_received);
				if (owner.netChart != null) {
					owner.netChart.setShowLabel(false);
				}
			}

			// Both views are redrawn so the label change shows without waiting for another
			// invalidate.
			owner.board.postInvalidate();
			owner.rootView.postInvalidate();
		} else {
			// Moves and cancels return false, leaving them unconsumed.
			flag = false;
		}

		return flag;

	}

	final ProfitChartView owner;
}

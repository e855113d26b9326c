/*
 * Toggles value labels on every point of a TrendChartView's line chart each time its image button
 * is released. The button icon changes with the labels, and the board and root view are redrawn.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineToggleListener  implements View.OnTouchListener {
	LineToggleListener(TrendChartView chartView,ImageButton button) {
		this.owner = chartView;
		this.imgButton = button;
	}
	final TrendChartView owner;
	private final ImageButton imgButton;
	public final boolean onTouch(View view, MotionEvent event) {
		// Consuming ACTION_DOWN keeps the gesture on this view so that ACTION_UP is delivered;
		// other actions return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			// lineState alternates between 1 and 2, and state 2 means the line labels are shown.
			if (this.owner.lineState == 1) {
				this.owner.lineState = 2;
				this.imgButton.setImageResource(R.drawable.btn_1);

				this.owner.lineChart.setShowLabel(true);
			} else {
				this.owner.lineState = 1;
				this.imgButton.setImageResource(R.drawable.btn_n1);

				this.owner.lineChart.setShowLabel(false);
			}
			this.owner.board.postInvalidate();
			this.owner.rootView.postInvalidate();

			return true;
		}
		return false;
	}
}

/*
 * Toggles value labels on the first bar series of a TrendChartView each time its image button is
 * released. The button icon changes with the labels, and the board and root view are redrawn.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarToggleListener implements View.OnTouchListener {
	BarToggleListener(TrendChartView chartView,ImageButton button) {
		this.owner = chartView;
		this.imgButton =  button;
	}
	final TrendChartView owner;
	private final ImageButton imgButton;
	public final boolean onTouch(View view, MotionEvent event) {
		// ACTION_DOWN must be consumed, or the view stops receiving this gesture and ACTION_UP
		// never arrives; other actions return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			// barState alternates between 1 and 2, and the change to 2 turns the labels on.
			if (this.owner.barState == 1) {
				this.owner.barState = 2;
				this.imgButton.setImageResource(R.drawable.btn_1);
				this.owner.barChart.setShowLabelByIndex(0,
						true);
			} else {
				this.owner.barState = 1;
				this.imgButton.setImageResource(R.drawable.btn_n1);
				this.owner.barChart.setShowLabelByIndex(0,
						false);
			}
			this.owner.board.postInvalidate();
			this.owner.rootView.postInvalidate();

			return true;
		}
		return false;
	}
}

/*
 * Toggles the second line's point labels on a RateChartPanel. On ACTION_UP, secondToggleState
 * flips between 1 (hidden, normal image) and 2 (shown, selected image), setShowLabel is called on
 * secondChart and the views are redrawn. ACTION_DOWN returns true and other actions return false.
 * The panel starts at 1, so the first tap shows the labels.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ToggleSecondLabelButtonListener implements View.OnTouchListener {
	ToggleSecondLabelButtonListener(RateChartPanel ratechartpanel, ImageButton imagebutton) {
		panel = ratechartpanel;
		button = imagebutton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		if(event.getAction() != MotionEvent.ACTION_DOWN) {
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if(panel.secondToggleState == 1) {
					panel.secondToggleState = 2;
					button.setImageResource(R.drawable.one_checkbox_selected);
					// secondChart is read directly, so this path expects showChart to have run
					// first.
					panel.secondChart.setShowLabel(true);
				} else {
					panel.secondToggleState = 1;
					button.setImageResource(R.drawable.one_checkbox_normal);

					panel.secondChart.setShowLabel(false);
				}
				panel.chartBoard.postInvalidate();
				panel.rootView.postInvalidate();
			} else {
				flag = false;
			}
		}
		return flag;
	}

	final RateChartPanel panel;
	private final ImageButton button;
}

/*
 * Toggles the first line's point labels on a RateChartPanel when its checkbox button is released.
 * ACTION_DOWN and ACTION_UP return true, and any other action returns false. On ACTION_UP,
 * firstToggleState flips between 2 (labels shown, selected image) and 1 (hidden, normal image).
 * firstChart is updated if it exists, and both views are redrawn.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ToggleFirstLabelListener implements View.OnTouchListener {
	ToggleFirstLabelListener(RateChartPanel ratechartpanel, ImageButton imagebutton) {
		panel = ratechartpanel;
		button = imagebutton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (panel.firstToggleState == 1) {
					panel.firstToggleState = 2;
					button.setImageResource(R.drawable.one_checkbox_selected);
					// firstChart is null until showChart has run, so an early tap changes only the
					// state and the image.
					if (panel.firstChart != null)
						panel.firstChart.setShowLabel(flag);
				} else {
					panel.firstToggleState = 1;
					button.setImageResource(R.drawable.one_checkbox_normal);
					if (panel.firstChart != null)
						panel.firstChart.setShowLabel(false);
				}
				// Invalidating the board and the root makes the label change visible.
				panel.chartBoard.postInvalidate();
				panel.rootView.postInvalidate();
			} else {
				flag = false;
			}
		return flag;
	}

	final RateChartPanel panel;
	private final ImageButton button;
}

/*
 * Toggles the point labels of an M2GdpChartPanel's single chart when its button is released.
 * ACTION_DOWN and ACTION_UP return true, and any other action returns false. On ACTION_UP,
 * toggleState flips between 2 (shown, selected image) and 1 (hidden, normal image), the chart is
 * updated if it exists, and both views are redrawn.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ToggleM2LabelListener implements View.OnTouchListener {
	ToggleM2LabelListener(M2GdpChartPanel m2gdpchartpanel, ImageButton imagebutton) {
		panel = m2gdpchartpanel;
		button = imagebutton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (panel.toggleState == 1) {
					panel.toggleState = 2;
					button.setImageResource(R.drawable.one_checkbox_selected);
					// chart is null until showChart runs, so an early tap flips only the state and
					// the image.
					if (panel.chart != null)
						panel.chart.setShowLabel(flag);
				} else {
					panel.toggleState = 1;
					button.setImageResource(R.drawable.one_checkbox_normal);
					if (panel.chart != null)
						panel.chart.setShowLabel(false);
				}
			    panel.chartBoard.postInvalidate();
				panel.rootView.postInvalidate();
			} else {
				flag = false;
			}
		return flag;
	}

	final M2GdpChartPanel panel;
	private final ImageButton button;
}

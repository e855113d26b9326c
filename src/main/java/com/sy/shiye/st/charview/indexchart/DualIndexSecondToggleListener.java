/*
 * On each finger lift, flips secondLabelState between 1 (labels hidden) and 2 (shown), sets the
 * matching button image, and applies the new state to the second line chart of a DualIndexView.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class DualIndexSecondToggleListener implements android.view.View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		// Consuming ACTION_DOWN makes ACTION_UP reach this listener, and every other action
		// returns false. A null chart means data has not loaded yet, and populateCharts reads the
		// stored state when it builds the chart.
		if(event.getAction() != MotionEvent.ACTION_DOWN) {
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if(owner.secondLabelState == 1) {
					owner.secondLabelState = 2;
					toggle_button.setImageResource(R.drawable.duigou_p);
					if(owner.secondChart != null)
						owner.secondChart.setShowLabel(true);
				} else {
					owner.secondLabelState = 1;
					toggle_button.setImageResource(R.drawable.duigou);
					if(owner.secondChart != null)
						owner.secondChart.setShowLabel(false);
				}
				owner.board.postInvalidate();
				owner.rootView.postInvalidate();
			} else
				flag = false;
		}
		return flag;
	}

	DualIndexSecondToggleListener(DualIndexView dualidxView, ImageButton imagebutton) {
		owner = dualidxView;
		toggle_button = imagebutton;
	}

	final DualIndexView owner;
	private final ImageButton toggle_button;
}

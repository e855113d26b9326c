/*
 * Toggles point labels on the first line chart of a DualIndexView on each finger lift.
 * firstLabelState flips between 1 (hidden) and 2 (shown), and the button image changes to match.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class DualIndexFirstToggleListener implements android.view.View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		// Returning true for ACTION_DOWN lets the matching ACTION_UP arrive. Other actions return
		// false. Before data loads the chart is null, so only the state changes, and
		// populateCharts applies it later.
		if(event.getAction() != MotionEvent.ACTION_DOWN) {
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if(owner.firstLabelState == 1) {
					owner.firstLabelState = 2;
					toggle_button.setImageResource(R.drawable.duigou_p);
					if(owner.firstChart != null)
						owner.firstChart.setShowLabel(true);
				} else {
					owner.firstLabelState = 1;
					toggle_button.setImageResource(R.drawable.duigou);
					if(owner.firstChart != null)
						owner.firstChart.setShowLabel(false);
				}
				owner.board.postInvalidate();
				owner.rootView.postInvalidate();
			} else
				flag = false;
		}
		return flag;
	}

	DualIndexFirstToggleListener(DualIndexView dualidxView, ImageButton imagebutton) {
		owner = dualidxView;
		toggle_button = imagebutton;
	}

	final DualIndexView owner;
	private final ImageButton toggle_button;
}

/*
 * Flips labelState between 1 (point labels hidden) and 2 (shown) on each finger lift, sets the
 * matching button image, and redraws the SingleIndexView.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class SingleIndexToggleListener implements android.view.View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		// ACTION_DOWN returns true so the ACTION_UP that follows reaches this listener, and any
		// other action returns false. While lineChart is still null, only the state changes, and
		// SingleIndexDataTask applies it when it builds the chart.
		if(event.getAction() != MotionEvent.ACTION_DOWN) {
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if(owner.labelState == 1) {
					owner.labelState = 2;
					toggle_button.setImageResource(R.drawable.duigou_p);
					if(owner.lineChart != null)
						owner.lineChart.setShowLabel(true);
				}else {
					owner.labelState = 1;
					toggle_button.setImageResource(R.drawable.duigou);
					if(owner.lineChart != null)
						owner.lineChart.setShowLabel(false);
				}
				owner.board.postInvalidate();
				owner.rootView.postInvalidate();
			}else {
				flag = false;
			}
		}
		return flag;
	}

	SingleIndexToggleListener(SingleIndexView singleIndexView, ImageButton imagebutton) {
		owner = singleIndexView;
		toggle_button = imagebutton;
	}

	final SingleIndexView owner;
	private final ImageButton toggle_button;
}

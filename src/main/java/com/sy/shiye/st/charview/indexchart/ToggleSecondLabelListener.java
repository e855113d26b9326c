/*
 * Toggles the labels of consumerTwoChart on a ConsumerIndexView when its button is released. On
 * ACTION_UP, lineTwoState flips between 1 (hidden, normal image) and 2 (shown, selected image),
 * and board and view are redrawn. ACTION_DOWN returns true and other actions return false.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ToggleSecondLabelListener implements View.OnTouchListener {
	ToggleSecondLabelListener(ConsumerIndexView consumerindexview, ImageButton imagebutton) {
		panel = consumerindexview;
		button = imagebutton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		if(event.getAction() != MotionEvent.ACTION_DOWN) {
			if(event.getAction() == MotionEvent.ACTION_UP) {
				if(panel.lineTwoState == 1) {
					panel.lineTwoState = 2;
					button.setImageResource(R.drawable.one_checkbox_selected);
					// consumerTwoChart is used without a check, so it must already exist when the
					// button is released.
					panel.consumerTwoChart.setShowLabel(true);
				} else {
					panel.lineTwoState = 1;
					button.setImageResource(R.drawable.one_checkbox_normal);

					panel.consumerTwoChart.setShowLabel(false);
				}
				panel.board.postInvalidate();
				panel.view.postInvalidate();
			} else {
				flag = false;
			}
		}
		return flag;
	}

	final ConsumerIndexView panel;
	private final ImageButton button;
}

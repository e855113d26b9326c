/*
 * Toggles the ring chart's label for slice 1 when its plate button is released. It keeps
 * secondLabelState on ShareholderPieView in step with the button image: 2 means shown with the
 * lblicobg02 image, and 1 means hidden with lblicobg01.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondLabelToggleListener implements View.OnTouchListener {
	final ShareholderPieView owner;
	private final ImageButton button;

	SecondLabelToggleListener(ShareholderPieView owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = true;
		// Down is consumed so the up arrives, the
		// toggle happens on release, and every other action is left unhandled.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The state starts at 1, so the first tap shows the label.
				if (owner.secondLabelState == 1) {
					owner.secondLabelState = 2;
					button.setImageResource(R.drawable._general_item2_choice01_lblicobg02);
					owner.ringBoard.setShowLabelByIndex(1, true);
				} else {
					owner.secondLabelState = 1;
					button.setImageResource(R.drawable._general_item2_choice01_lblicobg01);
					owner.ringBoard.setShowLabelByIndex(1, false);
				}
				// postInvalidate asks the chart to redraw so the label change appears.
				owner.ringBoard.postInvalidate();
			} else {
				handled = false;
			}

		}

		return handled;
	}
}

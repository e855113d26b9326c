/*
 * Dismisses the dialog when a press lands outside the given layout and consumes that press; moves,
 * releases and presses inside pass through.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener {

	final SNSNewViewView view;

	private final LinearLayout layout;

	private final Dialog dialog;

	OutsideTouchDismissListener(final SNSNewViewView view, final LinearLayout layout, final Dialog dialog) {

		this.view = view;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Touch coordinates are relative to the touched view while layout bounds are relative
			// to the layout's parent, so this expects the layout to sit directly in that view.
			// Points on an edge count as inside.
			if (event.getX() < layout.getLeft() || event.getX() > layout.getRight() || event.getY() < layout.getTop() || event.getY() > layout.getBottom()) {
				dialog.dismiss();

				return true;
			}
		}

		return false;
	}
}

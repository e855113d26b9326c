/*
 * Closes a dialog when a press lands outside the bounds of the given content layout. The event's x
 * and y are compared with the layout's left, right, top and bottom.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class SnsAnswerEditOutsideTouchListener implements View.OnTouchListener {
	final SnsAnswerEditActivity	activity;
	private final Dialog						dialog;
	private final LinearLayout					layout;

	SnsAnswerEditOutsideTouchListener(
			SnsAnswerEditActivity activity,
			LinearLayout layout, Dialog dialog) {
		this.activity = activity;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// dismiss when touched outside the content layout
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& (event.getX() < (float) this.layout.getLeft()
						|| event.getX() > (float) this.layout.getRight()
						|| event.getY() < (float) this.layout.getTop() || event
						.getY() > (float) this.layout.getBottom())) {
			// For example, with left 40 and right 680, a press at x 20 dismisses the dialog, while
			// a press at x 300 with y inside the layout does not.
			this.dialog.dismiss();
			// The press that closes the dialog is consumed. All other touches return false and go
			// on to normal handling.
			return true;
		} else
			return false;
	}
}

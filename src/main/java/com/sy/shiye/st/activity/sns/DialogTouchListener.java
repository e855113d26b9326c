/*
 * Dismisses a preview dialog when a press lands outside the bounds of its content layout.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class DialogTouchListener implements View.OnTouchListener {

	final SNSGroupChatingActivity activity;
	private final LinearLayout layout;
	private final Dialog dialog;

	DialogTouchListener(SNSGroupChatingActivity activity, LinearLayout layout, Dialog dialog) {
		this.activity = activity;
		this.layout = layout;
		this.dialog = dialog;
	}

	// A touch outside the preview closes it
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the press is checked; moves and releases fall through and return false. A press
		// whose x is left of the layout's left edge, for example, closes the dialog.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (event.getX() < layout.getLeft() || event.getX() > layout.getRight() || event.getY() < layout.getTop()
					|| event.getY() > layout.getBottom()) {
				dialog.dismiss();
				// Returning true consumes the press that closed the dialog.
				return true;
			}
		}
		return false;
	}
}

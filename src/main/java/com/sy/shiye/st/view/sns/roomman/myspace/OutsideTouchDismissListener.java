package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Listener that dismisses the dialog and consumes the touch when a touch goes
 * down outside the dialog's content panel.
 */
final class OutsideTouchDismissListener implements View.OnTouchListener {
	private final RevokeOrderView view;
	private final LinearLayout panel;
	private final Dialog dialog;

	OutsideTouchDismissListener(RevokeOrderView view, LinearLayout panel, Dialog dialog) {
		this.view = view;
		this.panel = panel;
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The panel bounds are in its parent's coordinates, so this
		// listener must receive events in that same frame.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& (event.getX() < panel.getLeft()
					|| event.getX() > panel.getRight()
					|| event.getY() < panel.getTop()
					|| event.getY() > panel.getBottom())) {
			// A touch exactly on an edge counts as inside.
			dialog.dismiss();
			return true;
		}
		// Touches inside the panel are not consumed, so they still reach it.
		return false;
	}
}

/*
 * Dismisses a dialog when a finger goes down outside the bounds of a given layout, which gives
 * tap-outside-to-close behaviour.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener2 implements
		android.view.View.OnTouchListener {
	final ProfessionDataActivity activity;
	private final Dialog dialog;
	private final LinearLayout layout;

	OutsideTouchDismissListener2(
			ProfessionDataActivity activity,
			LinearLayout layout, Dialog dialog) {
		this.activity = activity;
		this.layout = layout;
		this.dialog = dialog;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = false;
		// The edges come from getLeft, getRight, getTop and getBottom, which are relative to the
		// layout's parent, so the event must be in that parent's coordinates. A point exactly on
		// an edge counts as inside.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& (event.getX() < (float) layout.getLeft()
						|| event.getX() > (float) layout.getRight()
						|| event.getY() < (float) layout.getTop() || event
						.getY() > (float) layout.getBottom())) {
			dialog.dismiss();
			// Only the down event that dismisses is consumed; touches inside the layout, and all
			// non-down events, return false.
			flag = true;
		}
		return flag;
	}
}

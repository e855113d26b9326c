/*
 * Closes the group dialog when a touch on the root layout falls outside the inner panel's bounds.
 */
package com.sy.shiye.st.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener {
	final GroupSelectDialog owner;
	private final LinearLayout subView;

	OutsideTouchDismissListener(GroupSelectDialog owner, LinearLayout subView) {
		this.owner = owner;
		this.subView = subView;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// E.g. with the panel at left 40 and right 680, a touch at x 20 dismisses the dialog.
		if (event.getX() < (float)this.subView.getLeft() || event.getX() > (float)this.subView.getRight() || event.getY() < (float)this.subView.getTop() || event.getY() > (float)this.subView.getBottom()) {
			this.owner.dialog.dismiss();
		}

		return false;
	}
}

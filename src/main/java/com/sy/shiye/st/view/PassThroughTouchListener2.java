/*
 * Returns false for every touch, leaving the create dialog's content area to its normal touch
 * handling.
 */
package com.sy.shiye.st.view;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener2 implements View.OnTouchListener {
	final GroupSelectDialog owner;

	PassThroughTouchListener2(GroupSelectDialog owner) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}

/*
 * Consumes every touch on the group dialog's panel, so touches starting inside it never reach the
 * outside-touch listener on its parent.
 */
package com.sy.shiye.st.view;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener3 implements View.OnTouchListener {
	final GroupSelectDialog owner;

	ConsumeTouchListener3(GroupSelectDialog owner) {
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}

/*
 * A touch listener that consumes every event it receives and does nothing else. It holds a
 * TurnoverPanel but never reads it.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

final class TurnoverTitleTouchBlocker implements View.OnTouchListener {
	final TurnoverPanel panel;

	TurnoverTitleTouchBlocker(TurnoverPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}

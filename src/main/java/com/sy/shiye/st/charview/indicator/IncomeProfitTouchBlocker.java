/*
 * A touch listener that consumes every event it receives and does nothing else. IncomeProfitPanel
 * puts it on its legend container.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

final class IncomeProfitTouchBlocker implements View.OnTouchListener {
	final IncomeProfitPanel panel;

	IncomeProfitTouchBlocker(IncomeProfitPanel panel) {
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}

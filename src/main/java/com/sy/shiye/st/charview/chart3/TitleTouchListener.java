/*
 * Touch listener that reports every event on the source text as handled, so the event is not
 * passed on to parent views.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

// Consumes all touch events on the source title
final class TitleTouchListener implements OnTouchListener {
	final BarLineChartPanel owner;
	TitleTouchListener(BarLineChartPanel barLineChartPanel) {
		owner = barLineChartPanel;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}

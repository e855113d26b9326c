/*
 * Consumes every touch on the view it is attached to by returning true, without acting on it.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

final class LayoutTouchConsumer implements View.OnTouchListener {

	final ValueChartView owner;
	
	LayoutTouchConsumer(ValueChartView parent) {
		this.owner = parent;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}

}

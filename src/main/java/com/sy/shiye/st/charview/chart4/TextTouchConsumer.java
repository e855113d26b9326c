/*
 * Swallows every touch on the view it is set on by returning true, doing nothing else.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

final class TextTouchConsumer implements View.OnTouchListener {

	final ValueChartView owner;
	
	TextTouchConsumer(ValueChartView parent) {
		this.owner = parent;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}

}

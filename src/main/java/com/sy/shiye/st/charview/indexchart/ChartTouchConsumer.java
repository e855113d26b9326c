/*
 * Swallows every touch on the view it is set on by always returning true, so the event goes no
 * further.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class ChartTouchConsumer implements View.OnTouchListener {
		ChartTouchConsumer(ImportExportChartView panelView) {
			this.owner = panelView;
		}
		
		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			return true;
		}
		
	    final ImportExportChartView owner;
}

/*
 * Toggles the value labels of the bar chart's first dataset when its legend button is released. It
 * flips the owner's barLabelState between 1 (hidden) and 2 (shown), swaps the check image and
 * redraws the board.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class BarLabelToggleListener implements View.OnTouchListener {
		BarLabelToggleListener(ImportExportChartView panelView, ImageButton toggleBtn) {
			this.panelView = panelView;
			this.toggleBtn = toggleBtn;
		}

		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			boolean bool = true;
			// ACTION_DOWN returns true so the gesture stays here and ACTION_UP arrives later;
			// every other action returns false.
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				if (event.getAction() != MotionEvent.ACTION_UP) {
					bool = false;
				} else {
					if (panelView.barLabelState == 1) {
						panelView.barLabelState = 2;
						toggleBtn.setImageResource(R.drawable.duigou_p);
						panelView.barChart.setShowLabelByIndex(0, true);
					} else {
						panelView.barLabelState = 1;
						toggleBtn.setImageResource(R.drawable.duigou);
						panelView.barChart.setShowLabelByIndex(0, false);
					}
					panelView.board.postInvalidate();
				}
			}
			return bool;
		}

		final ImportExportChartView panelView;
		private final ImageButton toggleBtn;
}

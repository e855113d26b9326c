/*
 * Shows or hides the export growth line's labels when its legend button is released. It flips
 * exportLabelState between 1 (hidden) and 2 (shown), swaps the check image and redraws the board.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class ExportLabelToggleListener implements View.OnTouchListener {
		ExportLabelToggleListener(ImportExportChartView imgBtn, ImageButton toggleBtn) {
			this.panelview = imgBtn;
			this.toggleBtn = toggleBtn;
		}

		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			boolean bool = true;
			// ACTION_DOWN returns true so the button keeps the gesture and later gets ACTION_UP;
			// any other action that is not an up returns false.
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				if (event.getAction() != MotionEvent.ACTION_UP) {
					bool = false;
				} else {
					if (panelview.exportLabelState == 1) {
						panelview.exportLabelState = 2;
						toggleBtn.setImageResource(R.drawable.duigou_p);
						panelview.exportGrowthChart.setShowLabel(true);
					} else {
						panelview.exportLabelState = 1;
						toggleBtn.setImageResource(R.drawable.duigou);
						panelview.exportGrowthChart.setShowLabel(false);
					}
					panelview.board.postInvalidate();
				}
			}
			return bool;
		}

		final ImportExportChartView panelview;
		private final ImageButton toggleBtn;
}

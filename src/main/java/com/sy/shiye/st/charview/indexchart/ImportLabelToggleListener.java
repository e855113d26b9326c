/*
 * Shows or hides the import growth line's labels when its legend button is released.
 * importLabelState flips between 1 (hidden) and 2 (shown), the check image swaps and the board is
 * redrawn.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

final class ImportLabelToggleListener implements View.OnTouchListener {
		ImportLabelToggleListener(ImportExportChartView panelview, ImageButton btn) {
			this.panelview = panelview;
			this.toogleBtn = btn;
		}

		@Override
		public final boolean onTouch(View v, MotionEvent event) {
			boolean bool = true;
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				// Returning true for ACTION_DOWN lets ACTION_UP reach this listener; other actions
				// return false.
				if (event.getAction() != MotionEvent.ACTION_UP) {
					bool = false;
				} else {
					if (panelview.importLabelState == 1) {
						panelview.importLabelState = 2;
						toogleBtn.setImageResource(R.drawable.duigou_p);
						panelview.importGrowthChart.setShowLabel(true);
					} else {
						panelview.importLabelState = 1;
						toogleBtn.setImageResource(R.drawable.duigou);
						panelview.importGrowthChart.setShowLabel(false);
					}
					panelview.board.postInvalidate();
				}
			}
			return bool;
		}

		final ImportExportChartView panelview;
		private final ImageButton toogleBtn;
	}

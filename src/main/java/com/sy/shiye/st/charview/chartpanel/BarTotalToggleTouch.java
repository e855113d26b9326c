/*
 * Toggles the value labels of bar series 0, which start shown, when its button is released. State
 * 1 means hidden and 2 shown; each ACTION_UP flips toggleState0, swaps the button image, calls
 * setShowLabelByIndex(0, ...) and repaints.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/** 图柱图标签0切换 **/
final class BarTotalToggleTouch implements View.OnTouchListener {
	private final ImageButton button;
	private final AssetBarPanel owner;

	BarTotalToggleTouch(AssetBarPanel owner, ImageButton toggle) {
		this.owner = owner;
		this.button = toggle;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		// Consuming ACTION_DOWN keeps the gesture with this view so the matching ACTION_UP arrives
		// here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			result = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Until the load task has created barChart, releases are swallowed and toggleState0
			// stays at 2.
			if (this.owner.barChart == null) {
				return true;
			}
			if (this.owner.toggleState0 == 1) {
				this.owner.toggleState0 = 2;
				this.button.setImageResource(R.drawable.active);
				this.owner.barChart.setShowLabelByIndex(0, true);
			} else {
				this.owner.toggleState0 = 1;
				this.button.setImageResource(R.drawable.inactive);
				this.owner.barChart.setShowLabelByIndex(0, false);
			}
			this.owner.board.postInvalidate();
			this.owner.rootView.postInvalidate();
			result = true;
		}
		return result;
	}

}

/*
 * Shows or hides the outer label of pie slice 3 when its legend button is released. It flips the
 * owner's longTermShown flag between 1 and 2, swaps the button image to match, and redraws the
 * ring chart.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LongTermLabelToggleListener implements View.OnTouchListener {
	final StructurePanel owner;
	private final ImageButton button;

	LongTermLabelToggleListener(StructurePanel structurePanel,
			ImageButton imageButton) {
		owner = structurePanel;
		button = imageButton;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		boolean bool = true;
		// Consuming ACTION_DOWN keeps the ACTION_UP coming to this listener; other actions return
		// false.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return bool;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (owner.longTermShown == 1) {
				owner.longTermShown = 2;
				button.setImageResource(R.drawable.radio_button_selected);
				owner.pieChart.setShowLabelByIndex(3, true);
			} else {
				owner.longTermShown = 1;
				button.setImageResource(R.drawable.radio_button_normal);
				owner.pieChart.setShowLabelByIndex(3, false);
			}
			owner.pieChart.postInvalidate();
			return bool;
		}
		bool = false;
		return bool;
	}
}

package com.sy.shiye.st.activity.ipo;

import android.view.View;

/**
 * Progress fills from the last entry, so entry index i is step 6 - i (index 5 is step 1).
 */
final class StepButtonClickListener implements View.OnClickListener {

	final IPOPregressActivity activity;
	private final int index;

	StepButtonClickListener(IPOPregressActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.loadStep(6 - index);
	}
}

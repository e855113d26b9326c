package com.sy.shiye.st.activity.ipo;

import android.view.View;

/**
 * The submit button stands for step 7, the last one.
 */
final class SubmitButtonClickListener implements View.OnClickListener {

	final IPOPregressActivity activity;

	SubmitButtonClickListener(IPOPregressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadStep(7);
	}
}

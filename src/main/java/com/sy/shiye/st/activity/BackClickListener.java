/*
 * Handles a back click on BigdataTypeDetailActivity. It finishes the activity, first setting
 * result code 222 when resultChanged is set, and then applies a fixed pair of transition
 * animations.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	BackClickListener(BigdataTypeDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if(activity.resultChanged)
		{
			activity.setResult(222);
			activity.finish();
		} else
		{
			activity.finish();
		}
		activity.overridePendingTransition(2130968585, 2130968581);
	}

	private final BigdataTypeDetailActivity activity;
}

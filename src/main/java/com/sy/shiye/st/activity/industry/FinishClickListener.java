/*
 * Closes the activity when clicked and replaces the default exit animation with the given
 * transition pair.
 */
package com.sy.shiye.st.activity.industry;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final IMainActivity activity;

	FinishClickListener(IMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(2130968580,
				2130968586);
	}
}

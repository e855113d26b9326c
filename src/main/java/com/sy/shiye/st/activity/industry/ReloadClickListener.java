package com.sy.shiye.st.activity.industry;

import android.view.View;

/**
 * Click handler that adds the industry to the watch list through IMainActivity.requestAddAttention.
 */
final class ReloadClickListener implements View.OnClickListener {
	final IMainActivity activity;

	ReloadClickListener(IMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		IMainActivity.requestAddAttention(this.activity);
	}
}

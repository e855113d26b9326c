package com.sy.shiye.st.activity.industry;

import android.view.View;

/**
 * Click handler that reloads the screen's data through IMainActivity.reloadData.
 */
final class ReloadClickListener implements View.OnClickListener {
	final IMainActivity activity;

	ReloadClickListener(IMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		IMainActivity.reloadData(this.activity);
	}
}

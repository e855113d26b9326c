/*
 * Sets result code 114 before finishing, so the calling activity receives that code in its result
 * callback.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final ProfessionDataDetailActivity activity;
	FinishClickListener(final ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.setResult(114);
		activity.finish();
	}
}

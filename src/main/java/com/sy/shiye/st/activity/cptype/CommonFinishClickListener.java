/*
 * Closes the held CommonDetailActivity when the bound view is clicked.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

final class CommonFinishClickListener implements View.OnClickListener {
	CommonFinishClickListener(CommonDetailActivity activity) {
		this.activity = activity;
	}

	final CommonDetailActivity activity;

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}
}

/*
 * Closes the idea detail screen; the transition pair is set right after finish so it applies to
 * this exit.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class IdeaDetailCloseClickListener implements View.OnClickListener {
	final IdeaDetailActivity activity;

	IdeaDetailCloseClickListener(IdeaDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(2130968585, 2130968581);
	}
}

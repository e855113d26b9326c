/*
 * Click handler that hides the detail view of ProfessionDataDetailActivity by calling its
 * slideOutDetail each time the bound view is clicked.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

final class DetailCloseClickListener implements
		android.view.View.OnClickListener {
	final ProfessionDataDetailActivity activity;

	DetailCloseClickListener(
			ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.slideOutDetail();
	}
}

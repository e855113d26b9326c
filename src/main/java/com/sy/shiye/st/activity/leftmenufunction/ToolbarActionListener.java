/*
 * Calls activity.loadNews() when the toolbar action view is clicked.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class ToolbarActionListener implements OnClickListener {
	private final PolicyDetailActivity activity;

	ToolbarActionListener(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadNews();
	}

}

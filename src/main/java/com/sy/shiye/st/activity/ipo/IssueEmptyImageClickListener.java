package com.sy.shiye.st.activity.ipo;

import android.view.View;

/**
 * The empty view's button loads the list again.
 */
final class IssueEmptyImageClickListener implements View.OnClickListener {

	final IPOIssueActivity activity;

	IssueEmptyImageClickListener(IPOIssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.emptyLayout.setVisibility(View.GONE);
		activity.loadData();
	}
}

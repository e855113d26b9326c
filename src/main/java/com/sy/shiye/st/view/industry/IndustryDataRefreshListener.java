/*
 * Swipe-to-refresh hook for IndustryDataView that calls loadData(true, false), the reverse flag
 * pair of the retry button.
 */
package com.sy.shiye.st.view.industry;

import android.support.v4.widget.SwipeRefreshLayout;

final class IndustryDataRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final IndustryDataView owner;

	IndustryDataRefreshListener(IndustryDataView dataview) {
		owner = dataview;
	}

	@Override
	public final void onRefresh() {

		owner.loadData(true, false);
	}

}

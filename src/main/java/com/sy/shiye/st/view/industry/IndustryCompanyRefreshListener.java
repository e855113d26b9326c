/*
 * Pull-to-refresh hook for IndustryCompanyView. It reloads with the flags (true, false), the
 * reverse of the retry button's (false, true).
 */
package com.sy.shiye.st.view.industry;

import android.support.v4.widget.SwipeRefreshLayout;

final class IndustryCompanyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final IndustryCompanyView owner;

	IndustryCompanyRefreshListener(IndustryCompanyView owner) {
		this.owner = owner;
	}

	@Override
	public final void onRefresh() {

		owner.getIndustryCpData(true,false);
	}

}

/*
 * Retry-button hook for IndustryDataView that reloads through loadData(false, true), with the flag
 * pair reversed from swipe-to-refresh.
 */
package com.sy.shiye.st.view.industry;

import android.view.View;

final class IndustryDataRetryListener implements View.OnClickListener {
	final IndustryDataView owner;

	IndustryDataRetryListener(IndustryDataView dataview) {
		owner = dataview;
	}

	@Override
	public final void onClick(View view) {
		owner.loadData(false, true);
	}
}

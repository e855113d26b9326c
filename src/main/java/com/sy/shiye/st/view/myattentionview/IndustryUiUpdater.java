/*
 * Runs on the UI thread to show the parsed report time in the title view and redraw the first tab
 * from its updated rows.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;

final class IndustryUiUpdater implements Runnable {
	final IndustryDataCallback2 owner;
	private final HashMap data;

	IndustryUiUpdater(final IndustryDataCallback2 owner, final HashMap data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		owner.view.titleView.setText((String) data.get("reportTime"));

		owner.view.tabAdapter1.notifyDataSetChangedAndClearCachedViews();
	}
}

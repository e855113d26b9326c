/*
 * Receives the parsed industry map, posts it to the UI thread for display, and then sets the
 * view's poller active again if one exists.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;

import com.sy.shiye.st.util.MapHandler;

final class IndustryDataCallback2 implements MapHandler {
	final MyViewIndustryView view;

	IndustryDataCallback2(final MyViewIndustryView view) {
		this.view = view;
	}

	@Override
	public final void handle(final HashMap map) {
		view.mContext.runOnUiThread(new IndustryUiUpdater(this, map));
		if (view.poller != null) {
			view.poller.setActive(true);
		}
	}
}

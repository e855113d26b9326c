/*
 * Applies a reply to IdeaThemeMoreActivity, whose single list sits in list_data1, and turns the
 * activity's auto refresher back on.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class MoreLoadCallback implements MapHandler {
	final IdeaThemeMoreActivity activity;
	private final boolean loadMore;
	private final boolean refresh;

	MoreLoadCallback(IdeaThemeMoreActivity ctx, boolean refresh, boolean loadMore) {
		this.activity = ctx;
		this.refresh = refresh;
		this.loadMore = loadMore;
	}

	@Override
	public final void handle(HashMap map) {
		if ("444".equals(map.get("errorcode"))) {
			// When both flags are true, refresh wins and loadMore is ignored.
			if (this.refresh) {
				IdeaThemeMoreActivity.refreshList(this.activity, (List) map.get("list_data1"));
			} else if (this.loadMore) {
				// loadMore passes the new page to updateData; when neither flag is set, showList
				// gets the list.
				IdeaThemeMoreActivity.updateData(this.activity, (List) map.get("list_data1"));
			} else {
				this.activity.showList((List) map.get("list_data1"));
			}
			if (this.activity.autoRefresher != null) {
				this.activity.autoRefresher.setActive(true);
			}
		} else {
			// On any reply code other than "444", the spinner is stopped, the list is kept and
			// the timer re-armed.
			this.activity.refreshLayout.setRefreshing(false);
			if (this.activity.autoRefresher != null) {
				this.activity.autoRefresher.setActive(true);
			}
		}
	}
}

/*
 * Applies a parsed idea theme reply to IdeaThemeActivity. It reads the lists stored under
 * list_data1, list_data2 and list_data3, the same keys ConceptAllParser fills.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IdeaThemeLoadCallback implements MapHandler {
	final IdeaThemeActivity activity;
	private final boolean refresh;

	IdeaThemeLoadCallback(IdeaThemeActivity ctx, boolean refresh) {
		this.activity = ctx;
		this.refresh = refresh;
	}

	@Override
	public final void handle(HashMap map) {
		// Only a reply code of "444" is treated as data; any other code just stops the refresh
		// spinner.
		if ("444".equals(map.get("errorcode"))) {
			// A refresh updates only the concept groups in list_data3, while a first load shows
			// all three lists.
			if (this.refresh) {
				IdeaThemeActivity.refreshRightList(this.activity, (List) map.get("list_data3"));
			} else {
				this.activity.showRightList((List) map.get("list_data3"));
				IdeaThemeActivity.showLeftList(this.activity, (List) map.get("list_data1"));
				IdeaThemeActivity.showMiddleList(this.activity, (List) map.get("list_data2"));
			}
			// The auto refresher is re-enabled after every reply.
			if (this.activity.autoRefresher != null) {
				this.activity.autoRefresher.setActive(true);
			}
		} else {
			this.activity.refreshLayout.setRefreshing(false);
			if (this.activity.autoRefresher != null) {
				this.activity.autoRefresher.setActive(true);
			}
		}
	}
}

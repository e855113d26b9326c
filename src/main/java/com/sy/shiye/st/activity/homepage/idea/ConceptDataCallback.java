/*
 * Applies a periodic concept refresh: list_data1 replaces the left list, list_data2 replaces the
 * middle list, and then autoRefresher is activated again.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ConceptDataCallback implements MapHandler {

	final IdeaThemeActivity activity;

	ConceptDataCallback(IdeaThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		String errorCode = (String) map
				.get("errorcode");
		// Only errorcode "444" updates the lists. Any other code stops the refresh spinner; both
		// re-arm the timer.
		if ("444".equals(errorCode)) {
			List previousList = (List) map.get("list_data1");
			List nextList = (List) map.get("list_data2");

			// A null or empty list, or a change flag other than 0, keeps what is already shown. A
			// failed parse therefore never blanks a list.
			if ((previousList != null) && previousList.size() > 0
					&& activity.leftChangeFlag == 0) {
				// The list reference is replaced and pushed into the existing adapter. No new
				// adapter is built.
				activity.leftData = previousList;
				activity.leftAdapter.setData(previousList);
				activity.leftAdapter.notifyDataSetChangedAndClearCachedViews();
			}

			if ((nextList != null) && nextList.size() > 0
					&& activity.rightChangeFlag == 0) {
				// 显示中间
				activity.middleData = nextList;
				activity.middleAdapter.setData(nextList);
				activity.middleAdapter.notifyDataSetChangedAndClearCachedViews();
			}

			if (activity.autoRefresher != null) {
				activity.autoRefresher.setActive(true);
			}
		} else {
			activity.refreshLayout.setRefreshing(false);
			if (activity.autoRefresher != null) {
				activity.autoRefresher.setActive(true);
			}
		}
	}
}

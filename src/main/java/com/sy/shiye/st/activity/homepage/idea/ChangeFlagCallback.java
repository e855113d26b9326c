/*
 * Applies the result of a left-list change request: on errorcode 444, list_data1 is stored in the
 * field chosen by leftChangeFlag and shown in the left adapter.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ChangeFlagCallback implements MapHandler {

	final IdeaThemeActivity activity;

	ChangeFlagCallback(IdeaThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		List list = null;
		String errorcode = (String) map
				.get("errorcode");
		if ("444".equals(errorcode)) {
			list = (List) map.get("list_data1");
			// Flag 0 stores into leftData, 1 into leftCache and 2 into rightCache; any other flag
			// stores nothing, but the adapter is still updated.
			switch (activity.leftChangeFlag) {
			case 0:
				activity.leftData = list;
				break;
			case 1:
				activity.leftCache = list;
				break;
			case 2:
				activity.rightCache = list;
				break;
			default:
				break;
			}
			activity.leftAdapter.setData(list);
			activity.leftAdapter.notifyDataSetChangedAndClearCachedViews();
		} else {
			// Any other code only stops the refresh spinner.
			activity.refreshLayout.setRefreshing(false);
		}
	}

}

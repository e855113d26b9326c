/*
 * Stores a rise list reply in the IdeaThemeActivity slot for the selected right tab and shows it
 * in middleAdapter.
 */
package com.sy.shiye.st.activity.homepage.idea;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class RiseListLoadCallback implements MapHandler {
	final IdeaThemeActivity activity;

	RiseListLoadCallback(IdeaThemeActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void handle(HashMap map) {
		if ("444".equals(map.get("errorcode"))) {
			List data = (List) map.get("list_data1");
			// rightChangeFlag is read when the reply arrives: 0 fills middleData, 1 fills
			// middleCache and 2 fills extraData, where ConceptTabTouchListener later finds them.
			// Any other value is shown but not kept.
			switch (this.activity.rightChangeFlag) {
				case 0:
					this.activity.middleData = data;
					break;
				case 1:
					this.activity.middleCache = data;
					break;
				case 2:
					this.activity.extraData = data;
					break;
				default:
					break;
			}
			this.activity.middleAdapter.setData(data);
			this.activity.middleAdapter.notifyDataSetChangedAndClearCachedViews();
			return;
		}
		// Any reply code other than "444" only stops the spinner.
		this.activity.refreshLayout.setRefreshing(false);
	}
}

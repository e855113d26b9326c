/*
 * Applies a news search response to the list. The isRefresh flag given at construction and the
 * activity's pageNum decide whether "list_data1" replaces the list, extends it or fills it for the
 * first time.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class NewsNoticeResponseHandler implements MapHandler {
	private final NewsNoticeSearchActivity activity;

	private final boolean isRefresh;

	NewsNoticeResponseHandler(NewsNoticeSearchActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handle(HashMap data) {
		// Only errorcode "444" updates the list. Anything else stops both spinners, rolls a failed
		// load-more's pageNum back and leaves the current items.
		if ("444".equals((String) data.get("errorcode"))) {
			if (isRefresh) {
			    activity.refreshResults((List<HashMap<String, String>>) data.get("list_data1"));
			} else {
			    // A pageNum above 1 means a load-more raised it through
			    // NewsNoticeLoadMoreListener. Page 1 without a refresh is the first showing.
			    if (activity.pageNum > 1) {
			        activity.appendResults((List<HashMap<String, String>>) data.get("list_data1"));
			    } else {
			        activity.showResults((List<HashMap<String, String>>) data.get("list_data1"));
			    }
			}
		} else {
			if (!isRefresh && activity.pageNum > 1) activity.pageNum--;
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}

}

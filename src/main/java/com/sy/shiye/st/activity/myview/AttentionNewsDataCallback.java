/*
 * Hands parsed AttentionNewsActivity responses to the list: a refresh goes to refreshList, a
 * load-more marked by showType "3" goes to appendList, and any other showType goes to showList.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/**
 * Only errorcode "444" updates the list; on any other code the refresh and load-more spinners are
 * stopped here.
 */
final class AttentionNewsDataCallback implements MapHandler {

	final AttentionNewsActivity activity;
	/**
	 * Set per request when the callback is built; when true, the list is replaced regardless of
	 * showType.
	 */
	private final boolean refresh;

	AttentionNewsDataCallback(AttentionNewsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void handle(HashMap in) {
		String errorcode = (String) in.get("errorcode");
		if ("444".equals(errorcode)) {
			if (refresh) {
				AttentionNewsActivity.refreshList(activity,
						(List<HashMap>) in.get("list_data1"));
			} else {
				// The news screen marks load-more with "3", set by AttentionNewsLoadMoreListener,
				// where the Cp callback uses "2".
				if ("3".equals(activity.showType)) {
					AttentionNewsActivity.appendList(activity,
							(List<HashMap>) in.get("list_data1"));
				} else {
					activity.showList((List<HashMap>) in.get("list_data1"));
				}
			}
		} else {
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}

}

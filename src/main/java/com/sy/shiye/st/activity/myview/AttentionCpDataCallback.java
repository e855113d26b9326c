/*
 * Delivers a parsed response map back to AttentionCpNoticeActivity. With errorcode "444", the
 * list_data1 rows replace the list on a refresh, are appended when showType is "2", or are
 * otherwise passed to showList. Any other errorcode only stops the refresh and loading spinners on
 * refreshLayout.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class AttentionCpDataCallback implements MapHandler {

	final AttentionCpNoticeActivity activity;
	/**
	 * Fixed when the callback is created for one request; when true, a "444" reply replaces the
	 * list whatever showType holds.
	 */
	private final boolean refresh;

	AttentionCpDataCallback(AttentionCpNoticeActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void handle(HashMap map) {
		String errorcode = (String) map.get("errorcode");
		if ("444".equals(errorcode)) {
			if (refresh) {
				AttentionCpNoticeActivity.refreshList(activity, (List<HashMap>) map.get("list_data1"));
			} else {
				if ("2".equals(activity.showType)) {
					AttentionCpNoticeActivity.appendList(activity, (List<HashMap>) map.get("list_data1"));
				} else {
					activity.showList((List<HashMap>) map.get("list_data1"));
				}
			}
		} else {
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}

}

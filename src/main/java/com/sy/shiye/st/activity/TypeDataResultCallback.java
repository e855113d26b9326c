/*
 * Applies a loaded page of items to BigdataTypeDetailActivity. On errorcode "444", a refresh
 * replaces the list, a later page (pageNum above 1) is appended, and the first page sets the list
 * up.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class TypeDataResultCallback implements MapHandler {

	TypeDataResultCallback(BigdataTypeDetailActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	public final void handle(HashMap map) {
		if("444".equals((String)map.get("errorcode")))
		{
			if(refresh)
				BigdataTypeDetailActivity.refreshList(activity, (List)map.get("list_data1"));
			else
			if(activity.pageNum > 1)
				BigdataTypeDetailActivity.appendList(activity, (List)map.get("list_data1"));
			else
				activity.setupList((List)map.get("list_data1"));
		} else
		{
			// For any errorcode other than "444", both spinners stop and a failed load-more's
			// pageNum is rolled back.
			if(!refresh && activity.pageNum > 1)
				activity.pageNum--;
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}

	private final BigdataTypeDetailActivity activity;
	/**
	 * Fixed at construction. When true, a successful load uses refreshList and a failed load skips
	 * the pageNum rollback.
	 */
	private final boolean refresh;
}

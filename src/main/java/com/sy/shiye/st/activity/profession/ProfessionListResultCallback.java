/*
 * Receives the parsed list result for the detail activity. When errorcode is "444", it appends
 * list_data1 through refreshData or binds it as a fresh adapter, depending on the flag given at
 * construction. Any other code only stops the refresh spinner.
 */
package com.sy.shiye.st.activity.profession;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class ProfessionListResultCallback implements MapHandler {
	final ProfessionDataDetailActivity activity;
	private final boolean append;

	ProfessionListResultCallback(ProfessionDataDetailActivity activity,
			boolean flag) {
		this.activity = activity;
		append = flag;
	}

	@Override
	public final void handle(HashMap hashmap) {
		if ("444".equals((String) hashmap.get("errorcode"))) {
			if (append)
				ProfessionDataDetailActivity.refreshData(activity,
						(List) hashmap.get("list_data1"));
			else
				activity.bindAdapter((List) hashmap.get("list_data1"));
		} else {
			activity.refreshLayout.setRefreshing(false);
		}
	}
}

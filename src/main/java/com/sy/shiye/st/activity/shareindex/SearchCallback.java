/*
 * Hands the company rows under "list_data1" to showSearchResult, which receives null if that key
 * was never set.
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class SearchCallback implements MapHandler {

	final ReplaySearchActivity activity;

	SearchCallback(ReplaySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(HashMap map) {
		activity.showSearchResult((List) map.get("list_data1"));
	}
}

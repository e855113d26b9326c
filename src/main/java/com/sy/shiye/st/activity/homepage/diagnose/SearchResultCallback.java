/*
 * Takes the parsed list stored under list_data1 and hands it, with the activity, to
 * showSearchResult; a missing key passes null.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class SearchResultCallback implements MapHandler {

	final DiagnoseStockSearchActivity activity;

	SearchResultCallback(DiagnoseStockSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		List list = (List) map.get("list_data1");
		DiagnoseStockSearchActivity.showSearchResult(activity, list);
	}

}

/*
 * Passes the parsed search result list to SearchCompanyDialog.showSearchResult.
 */
package com.sy.shiye.st.view;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class SearchResultCallback implements MapHandler {
	SearchResultCallback(SearchCompanyDialog dialog) {
		owner = dialog;
	}

	public final void handle(HashMap map) {

		// This is null when SearchResponseParser found no data or could not parse it.
		List list = (List) map.get("list_data1");

		SearchCompanyDialog.showSearchResult(owner, list);
	}

	final SearchCompanyDialog owner;
}

/*
 * Handles a search response in two steps. IPOListParser builds the rows in the map, and those rows
 * are then handed to the search screen.
 */
package com.sy.shiye.st.activity.ipo;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class SearchResponseListener implements MapHandler {

	final IPOSearchActivity activity;
	private final String key;

	SearchResponseListener(IPOSearchActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void handle(HashMap map) {
		// The parse fills the map in place, so it has to come before "list_data1" is read on the
		// next line.
		IPOListParser.parse(map);
		IPOSearchActivity.showSearchResult(activity, (List) map.get("list_data1"));
	}
}

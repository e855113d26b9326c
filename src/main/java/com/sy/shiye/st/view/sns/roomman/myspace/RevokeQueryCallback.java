package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/**
 * Response callback for the revoke-orders query. It hands the parsed order
 * list to {@code showList} on refresh, to {@code appendList} for later pages
 * and to {@code replaceList} otherwise; on error it stops the refresh
 * indicator.
 */
final class RevokeQueryCallback implements MapHandler {
	private final RevokeOrderView view;
	private final boolean refresh;

	RevokeQueryCallback(RevokeOrderView view, boolean refresh) {
		this.view = view;
		this.refresh = refresh;
	}

	@Override
	public final void handle(HashMap map) {
		// Only errorcode "444" applies the list. Any other value stops both indicators, rolls a
		// failed load-more's page back, and hasLoaded is left as it was.
		if ("444".equals((String) map.get("errorcode"))) {
			// Refresh takes precedence over the page check. The list may be null when the parser
			// could not produce it.
			if (refresh) {
				view.refreshList(
					(List<HashMap<String, String>>) map
							.get("list_data1")
				);
			} else if (view.page > 1) {
				view.appendList(
					(List<HashMap<String, String>>) map
							.get("list_data1")
				);
			} else {
				view.showList(
					(List<HashMap<String, String>>) map
							.get("list_data1")
				);
			}
			view.hasLoaded = true;
		} else {
			if (!refresh && view.page > 1) {
				view.page--;
			}
			view.refreshLayout.setRefreshing(false);
			view.refreshLayout.setLoading(false);
		}
	}
}

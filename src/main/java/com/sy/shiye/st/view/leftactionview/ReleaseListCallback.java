/*
 * Handles the response to a ReleaseTabView page request. A "444" response's data list goes to
 * showList, appended or not as the request asked.
 */
package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

final class ReleaseListCallback implements MapHandler {
	final ReleaseTabView tab;
	private final boolean append;

	ReleaseListCallback(ReleaseTabView tab, boolean append) {
		this.tab = tab;
		this.append = append;
	}

	@Override
	public final void handle(HashMap result) {
		// On any other code, a failed next-page request undoes its pageNum increment, and loading
		// is cleared so a later scroll can ask again.
		if (!"444".equals(result.get("errorcode"))) {
			if (append) {
				tab.pageNum--;
			}
			tab.loading = false;
			return;
		}
		tab.showList(JsonListMapper.toMapList(tab.keys, tab.keys,
				JsonHelper.getJsonArray((JSONObject) result.get("data"), "list")), append);
	}
}

package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Maps the raw message response into rows for the list. A header click (reload) binds a new list;
 * the first load and a pull-to-refresh replace the rows in place.
 */
final class MessageLoadCallback implements MapHandler {
	final AshareIndexMessageView view;
	private final boolean reload;

	MessageLoadCallback(AshareIndexMessageView view, boolean reload) {
		this.view = view;
		this.reload = reload;
	}

	@Override
	public final void handle(HashMap map) {
		// Only errorcode "444" carries data; any other code just stops the refresh spinner.
		if ("444".equals((String) map.get("errorcode"))) {
			List list = null;
			try {
				JSONObject content = JsonHelper.getJsonObject((JSONObject) map.get("data"), "response_content");
				String[] keys = new String[] { "title", "source", "created_time", "news_id", "similarity", "summary" };
				list = JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(content, "news_headlines"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			view.markLoaded();
			if (reload) {
				view.bindList(list);
			} else {
				AshareIndexMessageView.onRefreshResult(view, list);
			}
		} else {
			view.refreshLayout.setRefreshing(false);
		}
	}
}

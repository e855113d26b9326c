package com.sy.shiye.st.view.sns;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class NewViewDataCallback implements MapHandler {

	final SNSNewViewView view;

	private final boolean refresh;

	NewViewDataCallback(final SNSNewViewView view, final boolean refresh) {

		this.view = view;
		this.refresh = refresh;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handle(final HashMap map) {

		// "444" is the success code. Any other code stops both the refresh and load-more
		// spinners and rolls a failed load-more's pageNum back.
		if ("444".equals(map.get("errorcode"))) {
			view.markDataLoaded();

			if (refresh) {
				view.refreshItems((List) map.get("list_data1"));
			} else {
				// pageNum above 1 is the load-more path. Page one is the initial or reload fetch.
				if (view.pageNum > 1) {
					view.appendItems((List) map.get("list_data1"));
				} else {
					view.setItems((List) map.get("list_data1"));
				}
			}
		} else {
			if (!refresh && view.pageNum > 1) view.pageNum--;
			view.refreshLayout.setRefreshing(false);
			view.refreshLayout.setLoading(false);
		}
	}
}

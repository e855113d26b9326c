package com.sy.shiye.st.view.myattentionview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

/**
 * MapHandler - right list callback 2
 * Shows the parsed stock list in the right menu, or the cached one otherwise.
 */
final class RightListCallback2 implements MapHandler {

	final MyViewMenuView menuView;

	RightListCallback2(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	/**
	 * Only errorcode "444" replaces the cached bookmarks; any other code shows the cache, or an
	 * empty list when there is none.
	 */
	@Override
	public final void handle(HashMap map) {
		// errorcode 444: use the freshly parsed list
		if ("444".equals((String) map.get("errorcode"))) {
			try {
				// Clear the cached bookmark list before storing the new one
				if (HttpUtil.getBookmarks() != null && HttpUtil.getBookmarks().size() != 0) {
					// Because the cache is cleared first, an empty fresh list also leaves the
					// cache empty.
					HttpUtil.getBookmarks().clear();
				}

				List list = (List) map.get("list_data1");
				if (list != null && list.size() != 0) {
					HttpUtil.setBookmarks(list);
					menuView.formartRightNextData2(list);
				} else {
					// The view always receives a list, never null.
					menuView.formartRightNextData2(new ArrayList<HashMap<String, String>>());
				}
			} catch (Exception e) {
				e.printStackTrace();
				menuView.formartRightNextData2(new ArrayList<HashMap<String, String>>());
			}
		} else {
			// Other response — use cached values
			if (HttpUtil.getBookmarks() != null && HttpUtil.getBookmarks().size() != 0) {
				menuView.formartRightNextData2(HttpUtil.getBookmarks());
			} else {
				menuView.formartRightNextData2(new ArrayList<HashMap<String, String>>());
			}
		}
	}
}

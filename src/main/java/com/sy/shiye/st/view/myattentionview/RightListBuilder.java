package com.sy.shiye.st.view.myattentionview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

/**
 * MapHandler - right list builder
 * Builds the grouped expandable list: activities + bookmarks + pending tasks + history.
 */
final class RightListBuilder implements MapHandler {

	final MyViewMenuView menuView;

	RightListBuilder(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void handle(HashMap map) {
		// Groups go in a fixed order: activities, bookmarks, pending rows, history. Empty groups
		// are still added so the indices stay put.
		List<List<List<HashMap<String, String>>>> listResult = new ArrayList<List<List<HashMap<String, String>>>>();

		if ("444".equals((String) map.get("errorcode"))) {
			try {
				List list = (List) map.get("list_data1");
				if (list == null) {
					list = new ArrayList<HashMap<String, String>>();
				}
				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put("logoName", "");
				map1.put("logoId", "ADDBTN");
				// The ADDBTN entry is added to the parsed list itself, so it always lands in the
				// last row.
				list.add(map1);

				// Activities group
				List<List<HashMap<String, String>>> listBigResult0 = new ArrayList<List<HashMap<String, String>>>();
				List<List<HashMap<String, String>>> listBigResult1 = new ArrayList<List<HashMap<String, String>>>();

				if (HttpUtil.getActivities() != null && HttpUtil.getActivities().size() != 0) {
					listBigResult0.add(HttpUtil.getActivities());
					listResult.add(listBigResult0);
				} else {
					listResult.add(listBigResult0);
				}

				// Bookmarks group
				if (HttpUtil.getBookmarks() != null && HttpUtil.getBookmarks().size() != 0) {
					listBigResult1.add(HttpUtil.getBookmarks());
					listResult.add(listBigResult1);
				} else {
					listResult.add(listBigResult1);
				}

				// Pending tasks group: split into rows of 3
				List<List<HashMap<String, String>>> listBigResult2 = new ArrayList<List<HashMap<String, String>>>();
				// Rows of three, and the inner loop stops at the first index past the end. For
				// example, 5 entries give (5+2)/3 = 2 rows, [0,1,2] and [3,4].
				for (int i = 0; i < (list.size() + 2) / 3; i++) {
					List<HashMap<String, String>> listSmallResult2 = new ArrayList<HashMap<String, String>>();
					for (int j = 0; j < 3; j++) {
						try {
							HashMap<String, String> hm = (HashMap) list.get(i * 3 + j);
							listSmallResult2.add(hm);
						} catch (Exception e1) {
							break;
						}
					}
					listBigResult2.add(listSmallResult2);
				}
				listResult.add(listBigResult2);
				HttpUtil.setPendingTasks(listBigResult2);

				// History group
				if (HttpUtil.getHistoryList().size() != 0) {
					// Cached history completes the four groups and the list is shown now;
					// otherwise requesIdeaData gets the three groups built so far.
					listResult.add(HttpUtil.getHistoryList());
					menuView.initRightListData2(listResult);
				} else {
					menuView.requesIdeaData(listResult);
				}
				// Skips the fallback below, which runs only on a code other than "444" or on an
				// exception.
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Fall through: error or exception path
		menuView.formartRightNextData(HttpUtil.getActivities());
	}
}

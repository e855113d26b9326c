/*
 * Takes the parsed list_data1, appends an ADDBTN placeholder and cuts the result into rows of at
 * most three. It adds those rows as one more group to the caller's groups list, stores them as the
 * HttpUtil history list, and passes all groups to initRightListData2. On any exception it falls
 * back to formartRightNextData with the cached activities.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

/**
 * MapHandler - grouped list callback
 * Splits the parsed list into rows of 3, appends it to the caller's groups and shows them.
 */
final class GroupedListCallback implements MapHandler {

	final MyViewMenuView menuView;
	private final List groups;

	GroupedListCallback(MyViewMenuView menuView, List groups) {
		this.menuView = menuView;
		this.groups = groups;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handle(HashMap hashmap) {
		try {
			List list = (List) hashmap.get("list_data1");
			if (list == null) {
				list = new ArrayList<HashMap<String, String>>();
			}
			HashMap<String, String> map1 = new HashMap<String, String>();
			map1.put("logoName", "");
			map1.put("logoId", "ADDBTN");
			list.add(map1);

			List<List<HashMap<String, String>>> listBigResult2 = new ArrayList<List<HashMap<String, String>>>();
			// Example: two items plus the placeholder give size 3, so (3+2)/3 = 1 row. The inner
			// loop breaks at the first index past the end.
			for (int i = 0; i < (list.size() + 2) / 3; i++) {
				List<HashMap<String, String>> listSmallResult2 = new ArrayList<HashMap<String, String>>();
				for (int j = 0; j < 3; j++) {
					try {
						HashMap<String, String> hm = (HashMap) list.get(i * 3 + j);
						listSmallResult2.add(hm);
					} catch (Exception e) {
						break;
					}
				}
				listBigResult2.add(listSmallResult2);
			}
			groups.add(listBigResult2);
			HttpUtil.setHistoryList(listBigResult2);
			// Pass groups from caller
			menuView.initRightListData2(groups);
		} catch (Exception e) {
			e.printStackTrace();
			menuView.formartRightNextData(HttpUtil.getActivities());
		}
	}
}

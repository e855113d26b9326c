/*
 * Turns the response list under "list_data1" into a three-column grid for RightMenuView. An
 * "ADDBTN" entry is appended to the list, and its entries are grouped into rows of at most three.
 * The grid is added to the list given to the constructor, saved with HttpUtil.setHistoryList, and
 * handed to initRightListData2. Any exception falls back to formartRightNextData with
 * HttpUtil.getActivities().
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.MapHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class GroupedRowsCallback implements MapHandler {

	GroupedRowsCallback(RightMenuView rightMenuView, List list) {
		this.rightMenuView = rightMenuView;
		rightListData = list;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			List list = (List) map.get("list_data1");
			if (list == null)
				list = new ArrayList();
			// Appended last, so it always fills the final cell; a missing list still yields one
			// row holding only this entry.
			HashMap hashmap = new HashMap();
			hashmap.put("logoName", "");
			hashmap.put("logoId", "ADDBTN");
			list.add(hashmap);
			
			List list2 = new ArrayList();
			// Rows of three: 7 entries give 3 rows (3, 3, 1); 6 entries give 2 rows.
			for (int i = 0; i < (list.size() + 2) / 3; i++) {
				ArrayList arraylist = new ArrayList();
				for (int j = 0; j < 3; j++)
					try {
						// For the last short row, get() past the end throws, and the break ends
						// that row. With 4 entries, row 1 holds index 3 only.
						arraylist.add((HashMap) list.get(i * 3 + j));
					} catch (Exception exception1) {
						break;
					}
				list2.add(arraylist);
			}

			// The grid is added after any rows this list already holds, mutating the caller's list
			// rather than a copy.
			rightListData.add(list2);
			HttpUtil.setHistoryList(list2);
			rightMenuView.initRightListData2(rightListData);
		} catch (Exception exception) {
			exception.printStackTrace();
			rightMenuView.formartRightNextData(HttpUtil.getActivities());
		}
	}

	final RightMenuView rightMenuView;
	private final List rightListData;
}

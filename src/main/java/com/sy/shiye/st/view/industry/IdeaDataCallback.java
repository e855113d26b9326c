/*
 * Turns the expert-view response into rows of three maps, adds them as the last group of
 * rightListData, caches the rows with HttpUtil.setHistoryList and builds the list with
 * initRightListData2. Only errorcode "444" is parsed; otherwise there are no items.
 */
package com.sy.shiye.st.view.industry;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds the followed expert views, as rows of three with an add button last, to the groups already
 * gathered and builds the list.
 */
final class IdeaDataCallback implements MapHandler {
	final IndustryRightMenuView menuView;
	private final List rightListData;

	IdeaDataCallback(IndustryRightMenuView menuView, List rightListData) {
		this.menuView = menuView;
		this.rightListData = rightListData;
	}

	@Override
	public final void handle(HashMap map) {
		List items = null;
		if ("444".equals((String) map.get("errorcode"))) {
			try {
				items = JsonListMapper.toMapList(new String[] { "logo", "valid", "concept", "tId" },
						new String[] { "logoFlag", "valid", "logoName", "logoId" },
						JsonHelper.getJsonArray((JSONObject) map.get("data"), "myConceptList"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A failed or non-"444" response leaves items null, so the group then holds just the add
		// button, one row of one.
		if (items == null) {
			items = new ArrayList();
		}
		HashMap addButton = new HashMap();
		addButton.put("logoName", "");
		addButton.put("logoId", "ADDBTN");
		items.add(addButton);
		List rows = new ArrayList();
		// Each row takes up to three items, and only the last row can be shorter. For example,
		// four views plus the button make five items: rows at i=0 and i=3 with 3 and 2 items. Each
		// subList is copied into its own ArrayList.
		for (int i = 0; i < items.size(); i += 3) {
			rows.add(new ArrayList(items.subList(i, Math.min(i + 3, items.size()))));
		}
		// rightListData is the caller's list, changed in place before it is handed on.
		rightListData.add(rows);
		HttpUtil.setHistoryList(rows);
		menuView.initRightListData2(rightListData);
	}
}

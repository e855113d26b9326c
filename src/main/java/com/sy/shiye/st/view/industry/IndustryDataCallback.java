/*
 * Parses the followed industries, appends an add button, and splits them into rows of three that
 * HttpUtil.setPendingTasks caches. It then passes the stocks given to its constructor on to
 * formartRightNextData. The same key array is given as both arguments of toMapList.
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
 * Caches the followed industries as rows of three, with an add button last, and goes on to the
 * view group with the stocks it was given.
 */
final class IndustryDataCallback implements MapHandler {
	final IndustryRightMenuView menuView;
	private final List stockData;

	IndustryDataCallback(IndustryRightMenuView menuView, List stockData) {
		this.menuView = menuView;
		this.stockData = stockData;
	}

	@Override
	public final void handle(HashMap map) {
		List items = null;
		if ("444".equals((String) map.get("errorcode"))) {
			try {
				String[] keys = { "logoName", "logoId", "valid", "logoFlag" };
				items = JsonListMapper.toMapList(keys, keys,
						JsonHelper.getJsonArray((JSONObject) map.get("data"), "myTradeList"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// On failure items stays null, so the cached rows become a single row holding only the add
		// button.
		if (items == null) {
			items = new ArrayList();
		}
		HashMap addButton = new HashMap();
		addButton.put("logoName", "");
		addButton.put("logoId", "ADDBTN");
		items.add(addButton);
		List rows = new ArrayList();
		// For example, five industries plus the button make six items, giving rows at i=0 and i=3
		// of three items each.
		for (int i = 0; i < items.size(); i += 3) {
			rows.add(new ArrayList(items.subList(i, Math.min(i + 3, items.size()))));
		}
		HttpUtil.setPendingTasks(rows);
		// A null stock list is replaced by an empty one, so formartRightNextData never receives
		// null from here.
		menuView.formartRightNextData(stockData == null ? new ArrayList() : stockData);
	}
}

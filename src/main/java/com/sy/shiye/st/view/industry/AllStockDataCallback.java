/*
 * Parses the stock-list response into maps and passes a stock list to the menu view's
 * formartRightNextData. It prefers freshly parsed stocks, then the list cached in HttpUtil, then
 * an empty list. Only a response whose errorcode is "444" is parsed; any other code, or an
 * exception while parsing, falls through to the cache.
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
 * Caches the followed stocks and goes on to the industry and view groups. On failure the cached
 * stocks, or none, are used.
 */
final class AllStockDataCallback implements MapHandler {
	final IndustryRightMenuView menuView;
	private final boolean oneExpandFlag;

	AllStockDataCallback(IndustryRightMenuView menuView, boolean oneExpandFlag) {
		this.menuView = menuView;
		this.oneExpandFlag = oneExpandFlag;
	}

	@Override
	public final void handle(HashMap map) {
		List list = null;
		if ("444".equals((String) map.get("errorcode"))) {
			try {
				list = JsonListMapper.toMapList(new String[] { "code", "name", "orgid", "logoId",
						"logoName", "valid", "logoFlag", "tValid", "stockType" }, new String[] { "code",
						"name", "orgid", "tradeCode", "tradeName", "valid", "logoFlag", "tValid",
						"stockType" }, JsonHelper.getJsonArray((JSONObject) map.get("data"), "myStockInfo"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only fresh, non-empty data replaces the cache and copies oneExpandFlag into the menu's
		// oneExpand. A parsed but empty list is treated like a failure.
		if (list != null && list.size() != 0) {
			HttpUtil.setActivities(list);
			menuView.oneExpand = oneExpandFlag;
			menuView.formartRightNextData(list);
		} else if (HttpUtil.getActivities() != null && HttpUtil.getActivities().size() != 0) {
			// The cached stocks are reused and oneExpand is left as it was.
			menuView.formartRightNextData(HttpUtil.getActivities());
		} else {
			// With no stocks at all, an empty list still goes to formartRightNextData rather than
			// null.
			menuView.formartRightNextData(new ArrayList());
		}
	}
}

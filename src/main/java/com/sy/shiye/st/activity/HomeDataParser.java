/*
 * Unpacks the gzipped home-page payload and spreads its parts into HttpUtil's shared lists.
 * Stocks, funds, trade rows and concept rows each go to their own list, and the launcher logo URL
 * goes to shared preferences. The map comes back holding flag, with data removed. Each section has
 * its own try block, so a bad or missing section leaves the others intact.
 */
package com.sy.shiye.st.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.HttpUtil;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.ZipFileUtils;

final class HomeDataParser implements MapTransformer {
	final LauncherApplication application;
	
	HomeDataParser(LauncherApplication application) {
		this.application = application;
	}

	@Override
	public final HashMap transform(HashMap map) {
		JSONObject data;
		try {
			// The payload is a string under "data" inside the map's "data" object. It is
			// gunzipped, then parsed as JSON.
			String encodedStr = JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data");
			data = new JSONObject(ZipFileUtils.gunzip(encodedStr));
		} catch (Exception e) {
			// On any decode or parse failure nothing below runs, but "data" is still removed
			// before return.
			data = null;

			try {
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		if (data != null) {
			try {
				map.put("flag", JsonHelper.getStringOrEmpty(data, "flag"));

				final String[] origFields1 = { "code", "name", "orgid", "logoId", "logoName", "valid", "logoFlag", "tValid", "stockType" };
				// Renames logoId to tradeCode and logoName to tradeName; the other fields keep
				// their names.
				final String[] newFields1 = { "code", "name", "orgid", "tradeCode", "tradeName", "valid", "logoFlag", "tValid", "stockType" };
				List activityList = null, concList = null;
				
				try {
					activityList = JsonListMapper.toMapList(origFields1, newFields1, JsonHelper.getJsonArray(data, "myStockInfo"));
					if (activityList != null) {
						HttpUtil.setActivities(activityList);
					}
				} catch (Exception e4) {}

				final String[] origFields2 = { "code", "shortName", "orgid", "valid", "stockType" };
				final String[] newFields2 = { "code", "shortName", "orgid", "valid", "stockType" };
				
				try {
					// concList first holds the fund list, then is reassigned to the concept list
					// further down.
					concList = JsonListMapper.toMapList(origFields2, newFields2, JsonHelper.getJsonArray(data, "myFundList"));
					if (concList != null) {
						HttpUtil.setBookmarks(concList);
					}
				} catch (Exception e5) {}

				List combinedList = new ArrayList();
				final String[] origFields3 = { "logoName", "logoId", "valid", "logoFlag" };
				final String[] newFields3 = { "logoName", "logoId", "valid", "logoFlag" };
				List tradeList = null;

				try {
					tradeList = JsonListMapper.toMapList(origFields3, newFields3, JsonHelper.getJsonArray(data, "myTradeList"));
				} catch (Exception e6) {}

				try {
					if (tradeList == null) {
						tradeList = new ArrayList();
					}

					// An entry with logoId "ADDBTN" is always appended, so the grid has at least
					// one cell even when myTradeList is missing.
					HashMap addBtn = new HashMap();
					addBtn.put("logoName", "");
					addBtn.put("logoId", "ADDBTN");
					tradeList.add(addBtn);

					List actRow = new ArrayList(); actRow.add(HttpUtil.getActivities());
					combinedList.add(actRow);

					List bmRow = new ArrayList(); bmRow.add(HttpUtil.getBookmarks());
					combinedList.add(bmRow);

					// Group the items into rows of three
					List tradeRows = new ArrayList();
					// (size + 2) / 3 is a ceiling division. For example, 4 trades plus the add
					// entry make 5 items, giving 2 rows: items 0 to 2, then 3 and 4.
					for (int i = 0; i < (tradeList.size() + 2) / 3; i++) {
						List col = new ArrayList();
						for (int j = 0; j < 3; j++) {
							try {
								col.add((HashMap) tradeList.get(i * 3 + j));
							} catch (Exception e8) {
								// Reading past the end of the list throws, which ends the last,
								// shorter row.
								break;
							}
						}
						tradeRows.add(col);
					}
					combinedList.add(tradeRows);
					// The row-of-three grid, not the flat list, is what HttpUtil stores.
					HttpUtil.setPendingTasks(tradeRows);

				} catch (Exception e9) {}

				try {
					final String[] origFields4 = { "logo", "valid", "concept", "tId" };
					// Concept fields are renamed into the trade keys (logo to logoFlag, concept to
					// logoName, tId to logoId), so both grids share one layout.
					final String[] newFields4 = { "logoFlag", "valid", "logoName", "logoId" };
					
					try {
						concList = JsonListMapper.toMapList(origFields4, newFields4, JsonHelper.getJsonArray(data, "myConceptList"));
					} catch (Exception e11) {
						concList = null;
						e11.printStackTrace();
					}

					if (concList == null) {
						concList = new ArrayList();
					}

					HashMap addBtn2 = new HashMap();
					addBtn2.put("logoName", "");
					addBtn2.put("logoId", "ADDBTN");
					concList.add(addBtn2);

					List conRows = new ArrayList();
					for (int i = 0; i < (concList.size() + 2) / 3; i++) {
						List col = new ArrayList();
						for (int j = 0; j < 3; j++) {
							try {
								col.add((HashMap) concList.get(i * 3 + j));
							} catch (Exception e12) {
								break;
							}
						}
						conRows.add(col);
					}
					combinedList.add(conRows);
					HttpUtil.setHistoryList(conRows);
				} catch (Exception e13) {}

				try {
					JSONArray picArray = JsonHelper.getJsonArray(data, "pic");
					if (picArray != null && picArray.length() != 0) {
						// Only the first pic element's logo is used, prefixed with apiBaseUrl. An
						// empty or missing array stores "" instead, as LauncherLogoCallback does.
						String logoUrl = JsonHelper.getStringAt(picArray, "logo", 0);
						SharedPrefsWriter.putString(application.getApplicationContext(), "LAUNCHER_INFO", "LAUNCHER_LOGO",
								UrlConstants.apiBaseUrl + logoUrl);
					} else {
						SharedPrefsWriter.putString(application.getApplicationContext(), "LAUNCHER_INFO", "LAUNCHER_LOGO", "");
					}
				} catch (Exception e15) {
					e15.printStackTrace();
				}

			} catch (Exception e16) {
				e16.printStackTrace();
			}
		}

		map.remove("data");
		return map;
	}
}

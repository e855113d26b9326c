/*
 * Prepares the A-stock response for AStockDataCallback. It gunzips and parses the JSON in the data
 * entry. While the view has not yet loaded its banner, it lists the bannerPic entries as
 * list_data1 and their full picture urls as list_data2. The fund_list rows are listed under
 * list_data3, and the raw data entry is removed in every path.
 */
package com.sy.shiye.st.view.transaction;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class AStockDataParser implements MapTransformer {
	final TransactionByAStockView view;

	AStockDataParser(TransactionByAStockView view) {
		this.view = view;
	}

	@Override
	public HashMap transform(HashMap map) {
		JSONObject json = null;
		try {
			// On failure the stack trace is printed and json stays null, so only the data entry is
			// removed.
			json = new JSONObject(ZipFileUtils.gunzip(JsonHelper
					.getStringOrEmpty((JSONObject) map.get("data"),
							"data")));
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e2) {
				map.remove("data");
				return map;
			}

		}
		if (json != null) {
			try {
				// 加载轮转图片
				if (!view.dataLoaded) {
					List bannerList = JsonListMapper.toMapList(new String[] { "title",
							"pic", "url" }, new String[] { "title",
							"pic", "url" }, JsonHelper.getJsonArray(json, "bannerPic"));
					// An empty or missing bannerPic sets neither list_data1 nor list_data2, which
					// the callback reads as no banner.
					if ((bannerList != null) && (bannerList.size() != 0)) {
						ArrayList picUrls = new ArrayList();
						Iterator iterator = bannerList.iterator();
						while (iterator.hasNext()) {
							HashMap banner = (HashMap) iterator
									.next();
							// Each pic path is prefixed with UrlConstants.apiBaseUrl, so a pic of
							// /a.png becomes apiBaseUrl + /a.png, kept in bannerList order.
							picUrls.add(UrlConstants.apiBaseUrl
									+ (String) banner
											.get("pic"));
						}

						map.put("list_data1", bannerList);
						map.put("list_data2",
								picUrls);
					}
				}
				// 加载 listview 数据
				map
						.put("list_data3",
								JsonListMapper
										.toMapList(
												new String[] { "stockType",
														"fundId", "rate",
														"rateName", "fee",
														"feeName", "fundType",
														"orgid", "fundName",
														"typeName",
														"discountFee",
														"fundRiskLevel" },
												new String[] { "stockType",
														"fundId", "rate",
														"rateName", "fee",
														"feeName", "fundType",
														"orgid", "fundName",
														"typeName",
														"discountFee",
														"fundRiskLevel" },
												JsonHelper
														.getJsonArray(
																json,
																"fund_list")));
			} catch (Exception e) {
			}
		}
		map.remove("data");
		return map;
	}
}

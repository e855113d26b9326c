/*
 * Gunzips a JSON payload held under data.data in the response map and rewrites the map in place
 * for the finance view. Up to five optional sections become rows tagged with types 1 to 5 in a
 * fixed order. Each row carries the section's iconFlag, its moduleKey and the section JSON as a
 * string. The rows go under list_data1 next to tvalid, the keys FinancenDataCallback reads. The
 * compressed data entry is removed on every path.
 */
package com.sy.shiye.st.view.industry;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class FinancenDataParser implements MapTransformer {
	FinancenDataParser(IndustryFinancenView view) {
		this.financenView = view;
	}

	final IndustryFinancenView financenView;

	@SuppressWarnings("rawtypes")
	@Override
	public final HashMap transform(HashMap map) {
		JSONObject root;
		try {
			// A failure to read, gunzip or parse the payload leaves root null, so the map comes
			// back with neither tvalid nor list_data1.
			String data = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data"));
			root = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
			root = null;
		}
		if (root != null) {
			try {
				List list = new ArrayList();
				map.put("tvalid", JsonHelper.getStringOrEmpty(root, "tvalid"));
				list.clear();
				try {
					// Each section has its own try block, so a bad section is skipped and the rest
					// still load. A missing or empty object adds no row, so the types can have
					// gaps, such as 1, 3, 5.
					JSONObject info = JsonHelper.getJsonObject(root, "incomeListInfo");
					if ((info != null) && (info.length() != 0)) {
						HashMap item = new HashMap();
						item.put("type", "1");
						item.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
						item.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
						item.put("data", info.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					JSONObject info = JsonHelper.getJsonObject(root, "profitListInfo");
					if ((info != null) && (info.length() != 0)) {
						HashMap item = new HashMap();
						item.put("type", "2");
						item.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
						item.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
						item.put("data", info.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					JSONObject info = JsonHelper.getJsonObject(root, "assetsListInfo");
					if ((info != null) && (info.length() != 0)) {
						HashMap item = new HashMap();
						item.put("type", "3");
						item.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
						item.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
						item.put("data", info.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					JSONObject info = JsonHelper.getJsonObject(root, "rateListInfo");
					if ((info != null) && (info.length() != 0)) {
						HashMap item = new HashMap();
						item.put("type", "4");
						item.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
						item.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
						item.put("data", info.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					JSONObject info = JsonHelper.getJsonObject(root, "topTenListInfo");
					if ((info != null) && (info.length() != 0)) {
						HashMap item = new HashMap();
						item.put("type", "5");
						// Only the top-ten row gets an index entry, which starts at 0.
						item.put("index", "0");
						item.put("iconFlag", JsonHelper.getStringOrEmpty(info, "iconFlag"));
						item.put("moduleKey", JsonHelper.getStringOrEmpty(info, "moduleKey"));
						item.put("data", info.toString());
						list.add(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Stored even when no section matched, so a payload holding only tvalid yields an
				// empty list.
				map.put("list_data1", list);
			} catch (Exception e) {
				// errors here are ignored; the raw data is still dropped below
			}
		}
		// Dropped whether or not parsing succeeded, so later handlers never receive the compressed
		// payload.
		map.remove("data");
		return map;
	}
}

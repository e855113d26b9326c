/*
 * Refreshes the first tab's existing rows in place from a new gzipped stock list, without building
 * new lists. It then records the report time and drops the raw data entry.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class IndustryRefreshParser implements MapTransformer {
	final MyViewIndustryView view;

	IndustryRefreshParser(final MyViewIndustryView view) {
		this.view = view;
	}

	@Override
	public final HashMap transform(final HashMap map) {
		JSONObject objJson2 = null;
		try {
			// Same decoding as the full parser; a decode failure leaves objJson2 null, so only the
			// data entry is removed.
			objJson2 = new JSONObject(
					ZipFileUtils
							.gunzip(JsonHelper
									.getStringOrEmpty(
											(JSONObject) map
													.get("data"),
											"data")));
		} catch (Exception ex) {
			try {
				ex.printStackTrace();
			} catch (Exception ex2) {
				ex2.printStackTrace();
				map.remove("data");
				return map;
			}
		}
		if (objJson2 != null) {
			try {
				JSONObject objJson3 = JsonHelper.getJsonObject(objJson2, "stockListInfo");

				JSONArray stockAry = JsonHelper.getJsonArray(objJson3, "stockList");

				int size = stockAry.length();

				for (int j = 0; j < size; j++) {
					// Stock row j writes into adapter item j + 1, so item 0 is never touched. For
					// example, row 0 updates item 1, and only as many items as the array has rows
					// are changed.
					HashMap temp = view.tabAdapter1.getMapItem(j + 1);

					// The block-wide max and min are copied into every row alongside that row's
					// own rise, flag, name and id.
					temp.put("maxvalue",
							JsonHelper.getStringOrEmpty(objJson3, "maxvalue"));
					temp.put("minvalue",
							JsonHelper.getStringOrEmpty(objJson3, "minvalue"));
					temp.put("rise",
							JsonHelper.getStringAt(stockAry, "rise", j));
					temp.put("logoFlag",
							JsonHelper.getStringAt(stockAry, "logoFlag", j));
					temp.put("logoName",
							JsonHelper.getStringAt(stockAry, "logoName", j));
					temp.put("logoId",
							JsonHelper.getStringAt(stockAry, "logoId", j));
				}
				map.put("reportTime",
						JsonHelper.getStringOrEmpty(objJson2, "reportTime"));
			} catch (Exception ex3) {
				try {
					ex3.printStackTrace();
				} catch (Exception ex4) {
				}
			}
		}
		map.remove("data");
		return map;
	}
}

/*
 * Turns a gzip-compressed JSON payload into table columns for the money view. The nested "data"
 * string is unzipped and parsed. The first companyList row becomes header text, and each later row
 * becomes a row name plus value cells. It also rebuilds moneyView.rows with one key per data row,
 * in the same order as list_data3 and list_data4.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

/**
 * MapTransformer - company list parser
 * The first row of companyList is the header, the others are data rows.
 * Extracts: topName (first header cell), list_data2 (other header cells),
 * list_data3 (row values without the first cell), list_data4 (first cell of each row).
 */
final class CompanyListParser2 implements MapTransformer {

	final MyViewMoneyView moneyView;

	CompanyListParser2(MyViewMoneyView moneyView) {
		this.moneyView = moneyView;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject result = null;
			try {
				JSONObject jsonObject = (JSONObject) map.get("data");
				String data = JsonHelper.getStringOrEmpty(jsonObject, "data");
				// If the lookup, unzip or parse fails, the stack trace is printed and result stays
				// null, so the map comes back with only "data" removed and rows left untouched.
				result = new JSONObject(ZipFileUtils.gunzip(data));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (result != null) {
				JSONArray jsonArray = JsonHelper.getJsonArray(result, "companyList");
				// Cleared before the loop so rows holds only this payload's keys; a missing
				// companyList leaves it empty.
				moneyView.rows.clear();
				if (jsonArray != null) {
					List<String> headerNames = new ArrayList<String>();   // header cells after the first
					List valueGroups = new ArrayList();   // value groups
					ArrayList<String> rowNames = new ArrayList<String>();
					ArrayList topNames = new ArrayList();  // first header cell
					MyViewMoneyView.parentHandler.sendEmptyMessage(513);
					for (int i = 0, l = jsonArray.length(); i < l; ++i) {
						JSONArray rowArray = jsonArray.getJSONArray(i);
						int l1 = rowArray.length();
						if (i == 0) {
							for (int j = 0; j < l1; ++j) {
								if (j == 0) {
									topNames.add(JsonHelper.getStringAt(rowArray, "name", j));
								} else {
									headerNames.add(JsonHelper.getStringAt(rowArray, "name", j));
								}
							}
						} else {
							StringBuffer rowKey = new StringBuffer();
							ArrayList<String> values = new ArrayList<String>();
							ArrayList<String> allNames = new ArrayList<String>();
							for (int j = 0; j < l1; ++j) {
								if (j == 0) {
									rowNames.add(JsonHelper.getStringAt(rowArray, "name", j));
									rowKey.append(JsonHelper.getStringAt(rowArray, "name", j) + "@");
								} else {
									values.add(JsonHelper.getStringAt(rowArray, "name", j));
								}
								allNames.add(JsonHelper.getStringAt(rowArray, "name", j));
							}
							// Row key: first@last@third-from-last cell names
							StringBuffer fullRowKey = rowKey.append(rowArray.getJSONObject(rowArray.length() - 1).getString("name") + "@" + rowArray.getJSONObject(rowArray.length() - 3).getString("name"));
							valueGroups.add(values);
							// Example: cells A, B, C, D, E give values [B, C, D, E], row name A
							// and key A@E@C. A row shorter than three cells throws, the outer
							// catch swallows it, and none of the four lists is put into the map.
							moneyView.rows.add(fullRowKey.toString());
						}
					}
					map.put("topName", topNames);
					map.put("list_data2", headerNames);
					map.put("list_data3", valueGroups);
					map.put("list_data4", rowNames);
				}
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}

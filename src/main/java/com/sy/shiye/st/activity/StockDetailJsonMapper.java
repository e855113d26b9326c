/*
 * Turns the raw JSON response for BigDataSelectStockDetailActivity into flat map entries under the
 * keys that StockDetailResultCallback and ListResultCallback read. Policy fields come from the
 * first element of policyList, and the column settings come from the response root. Each dataList
 * element becomes a map in the list stored under list_data1. The raw data entry is removed before
 * the map is returned, even when parsing throws.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class StockDetailJsonMapper implements MapTransformer {

	StockDetailJsonMapper(BigDataSelectStockDetailActivity activity) {
		this.activity = activity;
	}

	public final HashMap transform(HashMap map) {
		try
		{
			JSONObject response_content = (JSONObject)map.get("data");
			// When data is null, nothing is added. An exception stops the copying at that point
			// and is discarded, so keys already put remain in the map.
			if(response_content != null)
			{
				JSONArray policyArr = JsonHelper.getJsonArray(response_content, "policyList");
				map.put("parameterOne", JsonHelper.getStringAt(policyArr, "parameterOne", 0));
				map.put("parameterTwo", JsonHelper.getStringAt(policyArr, "parameterTwo", 0));
				map.put("desc", JsonHelper.getStringAt(policyArr, "desc", 0));
				map.put("param1", JsonHelper.getStringAt(policyArr, "param1", 0));
				map.put("param2", JsonHelper.getStringAt(policyArr, "param2", 0));
				map.put("summary", JsonHelper.getStringAt(policyArr, "summary", 0));
				map.put("parameterFlag", JsonHelper.getStringAt(policyArr, "parameterFlag", 0));
				map.put("type", JsonHelper.getStringAt(policyArr, "type", 0));
				map.put("label", JsonHelper.getStringAt(policyArr, "label", 0));
				map.put("update_date", JsonHelper.getStringAt(policyArr, "update_date", 0));
				map.put("roll", JsonHelper.getStringAt(policyArr, "roll", 0));
				map.put("col_count", JsonHelper.getStringOrEmpty(response_content, "col_count"));
				map.put("rise_colname", JsonHelper.getStringOrEmpty(response_content, "rise_colname"));
				JSONArray policylistArr = JsonHelper.getJsonArray(response_content, "dataList");
				// The source and target key lists are identical, so each row keeps the JSON field
				// names.
				List dataList = JsonListMapper.toMapList(
						new String[]{ "value3", "value4", "value1", "value2", "code", "orgid", "stockType", "desc", "trade"},
						new String[]{ "value3", "value4", "value1", "value2", "code", "orgid", "stockType", "desc", "trade"},
						policylistArr);
				map.put("list_data1", dataList);
			}
		}
		catch(Exception e) { }
		map.remove("data");
		return map;
	}

	private final BigDataSelectStockDetailActivity activity;
}

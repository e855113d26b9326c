/*
 * Converts the raw JSON response for BigdataTypeDetailActivity into a list of row maps stored
 * under list_data1, the key TypeDataResultCallback reads. The rows come from the conds array
 * inside the nested response_content object, with each listed field copied under the same name.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TypeJsonMapper implements MapTransformer {

	TypeJsonMapper(BigdataTypeDetailActivity activity) {
		this.activity = activity;
	}

	public final HashMap transform(HashMap map) {
		try
		{
			JSONObject response_content = (JSONObject)map.get("data");
			// When data is null, nothing is added. An exception while reading is discarded, and
			// data is removed before return either way.
			if(response_content != null)
			{
				JSONObject contentObj = JsonHelper.getJsonObject(response_content, "response_content");
				JSONArray dataList = JsonHelper.getJsonArray(contentObj, "conds");
				List dataArray = JsonListMapper.toMapList(
						new String[]{ "stock", "u_time", "rise", "policy_name", "update_date", "code_count", "label", "stock_type", "cond_id", "viewFlag", "addFlag", "tradeFlag", "param1", "param2"},
						new String[]{ "stock", "u_time", "rise", "policy_name", "update_date", "code_count", "label", "stock_type", "cond_id", "viewFlag", "addFlag", "tradeFlag", "param1", "param2"},
						dataList);
				map.put("list_data1", dataArray);
			}
		}
		catch(Exception e) { }
		map.remove("data");
		return map;
	}

	private final BigdataTypeDetailActivity activity;
}

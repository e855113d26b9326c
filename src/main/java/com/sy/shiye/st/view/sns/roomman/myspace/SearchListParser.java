/*
 * Turns a gunzipped search response into "list_data1", a list of maps built from the JSON array
 * data_list. It removes the raw "data" entry and returns the same map.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.util.ZipFileUtils;

final class SearchListParser implements MapTransformer {
	
	final SearchPanel panel;
	
	SearchListParser(SearchPanel panel) {
		this.panel = panel;
	}

	/* (non-Javadoc)
	 * @see com.sy.shiye.st.util.MapTransformer#transform(java.util.HashMap)
	 */
	@Override
	public final HashMap transform(HashMap params)
	{
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) params.get("data"), "data")));
		} catch (Exception e) {
		}
		if (null != jsonObject) {
			try {
				// toMapList pairs the two name arrays by position, "stockCode" with "code" and
				// "company" with "shortName", so the arrays must stay in step. Any failure leaves
				// "list_data1" unset.
				params.put("list_data1", JsonListMapper.toMapList(new String[]{"stockCode", "company"}, new String[]{"code", "shortName"}, JsonHelper.getJsonArray(jsonObject, "data_list")));
			} catch (Exception e) {
			}
		}
		params.remove("data");
		return params;
	}
}

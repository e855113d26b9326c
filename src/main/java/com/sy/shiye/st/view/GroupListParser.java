/*
 * Turns the server's "data" JSON object into a list of maps under "list_data1", the key
 * GroupListCallback2 reads.
 */
package com.sy.shiye.st.view;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class GroupListParser implements MapTransformer {
	final GroupSelectDialog owner;

	GroupListParser(GroupSelectDialog owner) {
		this.owner = owner;
	}

	public final HashMap transform(HashMap result) {
		try {
			JSONObject dataJson = (JSONObject)result.get("data");
			if (dataJson != null) {
				// Each map keeps only fileCode and fileName from an entry of myFileList.
				JSONArray dataList1 = JsonHelper.getJsonArray(dataJson, "myFileList");
				List groupList = JsonListMapper.toMapList(new String[]{"fileCode", "fileName"}, new String[]{"fileCode", "fileName"}, dataList1);
				result.put("list_data1", groupList);
			}
		} catch (Exception e) {
		}

		// "data" is removed in every case; on a parse error "list_data1" is simply absent.
		result.remove("data");
		return result;
	}
}

/*
 * Converts the policy list response. Under "data", it descends into "response_content" and maps
 * its "conds" array into "list_data1" using fourteen keys that are identical on both sides. It
 * then removes "data".
 */
package com.sy.shiye.st.activity.notifer;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class NotificationPolicyListParser
		implements MapTransformer
{
	final NotificationPolicyListActivity activity;
	NotificationPolicyListParser(NotificationPolicyListActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject)map.get("data");
			if (null != data)
			{
				// The rows sit one level deeper here than on the other screens; any exception
				// while descending or mapping is swallowed, and list_data1 stays unset.
				data = JsonHelper.getJsonObject(data, "response_content");
				map.put("list_data1", JsonListMapper.toMapList(new String[] { "stock", "u_time", "rise", "policy_name", "update_date", "code_count", "label", "stock_type", "cond_id", "viewFlag", "addFlag", "tradeFlag", "param1", "param2" }, new String[] { "stock", "u_time", "rise", "policy_name", "update_date", "code_count", "label", "stock_type", "cond_id", "viewFlag", "addFlag", "tradeFlag", "param1", "param2" }, JsonHelper.getJsonArray(data, "conds")));
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}

/*
 * Turns a raw response map into list rows for the stock price screen. The "professionList" array
 * under "data" is mapped into "list_data1" with the same six keys on both sides, and "data" is
 * dropped afterwards.
 */
package com.sy.shiye.st.activity.notifer;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class NotificationCpStockPriceParser
		implements MapTransformer
{
	final NotificationCpStockPriceActivity activity;

	NotificationCpStockPriceParser(NotificationCpStockPriceActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final HashMap transform(HashMap map)
	{
		try {
			JSONObject data = (JSONObject)map.get("data");
			// A missing data object, or any exception while mapping, leaves list_data1 unset, but
			// data is still removed below.
			if (null != data)
			{
				map.put("list_data1", JsonListMapper.toMapList(new String[] { "code", "company", "price", "rise", "stockType", "orgid" }, new String[] { "code", "company", "price", "rise", "stockType", "orgid" }, JsonHelper.getJsonArray(data, "professionList")));
			}
		} catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}

/*
 * Maps the news screen's raw response into list rows. The "dataList" array under "data" is
 * converted into "list_data1", and "data" is removed whether the conversion succeeded or not.
 */
package com.sy.shiye.st.activity.notifer;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class NotificationNewsParser
		implements MapTransformer
{
	final NotificationNewsAndNoticeActivity activity;
	NotificationNewsParser(NotificationNewsAndNoticeActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject data = (JSONObject)map.get("data");
			if (null != data)
			{
				// A flag of "1" picks six news fields. Any other flag, null included, picks seven
				// notice fields, which add userId, company and code and drop newsSource and
				// newsSummary.
				if ("1".equals(activity.flag))
					map.put("list_data1", JsonListMapper.toMapList(new String[] { "createTime", "title", "newsId", "newsUrl", "newsSource", "newsSummary" }, new String[] { "createTime", "title", "newsId", "newsUrl", "newsSource", "newsSummary" }, JsonHelper.getJsonArray(data, "dataList")));
				else
					map.put("list_data1", JsonListMapper.toMapList(new String[] { "newsId", "newsUrl", "userId", "title", "createTime", "company", "code" }, new String[] { "newsId", "newsUrl", "userId", "title", "createTime", "company", "code" }, JsonHelper.getJsonArray(data, "dataList")));
			}
		}
		catch (Exception e) {
		}
		map.remove("data");
		return map;
	}
}

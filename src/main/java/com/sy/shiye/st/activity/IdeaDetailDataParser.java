/*
 * Rewrites the response map in place. The nested "data" string is unzipped and parsed as JSON. Its
 * "valid" value and the list from activity.buildDetailList are stored under "valid" and
 * "list_data1". The raw "data" entry is then dropped.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

final class IdeaDetailDataParser implements MapTransformer
{
	final IdeaDetailActivity activity;

	IdeaDetailDataParser(IdeaDetailActivity activity)
	{
		this.activity = activity;
	}

	public final HashMap transform(HashMap result)
	{
		JSONObject jsonData;
		try
		{
			// 响应中的"data"字段是压缩后的字符串，需先解压再解析
			jsonData = new JSONObject(ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) result.get("data"), "data")));
		} catch (Exception e)
		{
			e.printStackTrace();
			// Any failure in reading, unzipping or parsing leaves jsonData null, so the map is
			// returned without valid or list_data1.
			jsonData = null;
		}
		if (jsonData != null)
		{
			try
			{
				result.put("valid", JsonHelper.getStringOrEmpty(jsonData, "valid"));
				result.put("list_data1", activity.buildDetailList(jsonData));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// This runs on every path, so callers never see the compressed payload.
		result.remove("data");
		return result;
	}
}

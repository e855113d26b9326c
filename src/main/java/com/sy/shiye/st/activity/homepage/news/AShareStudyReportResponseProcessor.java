package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 
 * 研报转换
 *
 */
final class AShareStudyReportResponseProcessor implements MapTransformer {

	final AshareIndexStudyReportActivity activity;

	AShareStudyReportResponseProcessor(AshareIndexStudyReportActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final HashMap transform(HashMap map) {
		try {
			JSONObject jo_data = (JSONObject) map.get("data");

			if (jo_data != null) {

				JSONObject jo_content = JsonHelper.getJsonObject(jo_data, "response_content");
				
				JSONObject jo_inner = JsonHelper.getJsonObject(jo_content,"help_info");
				// The cursor is stored before the list is mapped. A mapping failure therefore
				// keeps the new cursor but leaves list_data1 unset, and data is still removed
				// below.
				activity.cookie = jo_inner.toString();
				
				map.put("list_data1", JsonListMapper.toMapList(
						new String[] { "report_type", "url", "title", "researcher", "created_time", "news_id",
								"organization" },
						new String[] { "report_type", "url", "title", "researcher", "created_time", "news_id",
								"organization" }, JsonHelper
								.getJsonArray(jo_content, "trade_news_report")));

			}
		} catch (Exception e) {
		}

		// 查询结束
		map.remove("data");
		return map;
	}
}

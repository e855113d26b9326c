/*
 * Converts the study report response under "data" into "list_data1" maps keyed report_type, url,
 * title, researcher, created_time, news_id and organization. It then stores help_info on the
 * activity as the paging cookie. Errors are printed and swallowed, and "data" is removed before
 * the map is returned.
 */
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
				// The cursor is stored only after the list is mapped, so a mapping failure
				// keeps the previous cursor; data is still removed below.
				map.put("list_data1", JsonListMapper.toMapList(
						new String[] { "report_type", "url", "title", "researcher", "created_time", "news_id",
								"organization" },
						new String[] { "report_type", "url", "title", "researcher", "created_time", "news_id",
								"organization" }, JsonHelper
								.getJsonArray(jo_content, "trade_news_report")));

				// The cookie holds help_info as its JSON text.
				activity.cookie = jo_inner.toString();

			}
		} catch (Exception e) {
			// A failure before the put leaves list_data1 unset, so the result callback receives
			// null for it.
			e.printStackTrace();
		}

		// 查询结束
		map.remove("data");
		return map;
	}
}

/*
 * Prepares a report-list response before display. Inside data.response_content it picks one report
 * array by the activity's type and turns it into list_data1 maps with seven report fields. It also
 * saves help_info as a string on the activity and drops the raw data entry.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

final class CpStudyReportDataProcessor
    implements MapTransformer
{
	final CpStudyReportActivity activity;

	CpStudyReportDataProcessor(CpStudyReportActivity cpstudyreportactivity)
	{
		activity = cpstudyreportactivity;
	}

	@Override
	public final HashMap transform(HashMap hashmap)
	{
		try
		{
			JSONObject jsonobject = (JSONObject)hashmap.get("data");
			// When there is no data object, neither list_data1 nor helpInfo changes.
			if(jsonobject != null)
			{
				JSONObject content = JsonHelper.getJsonObject(jsonobject, "response_content");
				String as[];
				String as1[];
				// The report list key depends on the report type shown by the activity
				if("1".equals(activity.type))
				{
					as = (new String[] {
							"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"
					});
					as1 = (new String[] {
							"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"
					});
					// Type 1 reads the news_report array.
					hashmap.put("list_data1", JsonListMapper.toMapList(as, as1, JsonHelper.getJsonArray(content, "news_report")));
				} else
				if("2".equals(activity.type))
				{
					as = (new String[] {
							"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"
					});
					as1 = (new String[] {
							"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"
					});
					// Type 2 reads the company_news_report array.
					hashmap.put("list_data1", JsonListMapper.toMapList(as, as1, JsonHelper.getJsonArray(content, "company_news_report")));
				} else
				{
					as = (new String[] {
							"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"
					});
					as1 = (new String[] {
							"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"
					});
					// Any other type, including null, falls back to trade_news_report.
					hashmap.put("list_data1", JsonListMapper.toMapList(as, as1, JsonHelper.getJsonArray(content, "trade_news_report")));
				}
				// helpInfo is set after the list. If this line throws, list_data1 is already in
				// the map while helpInfo keeps its previous value.
				activity.helpInfo = JsonHelper.getJsonObject(content, "help_info").toString();
			}
		}
		catch(Exception exception)
		{
			// A malformed response leaves the map without a report list
		}
		// The raw data is removed on every path, so downstream code sees only list_data1.
		hashmap.remove("data");
		return hashmap;
	}
}

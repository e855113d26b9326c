/*
 * Parses the response's "data" object. Its tradeName becomes studyReportView.label, which the
 * type-three click listener later sends. The company_news_report and trade_news_report arrays
 * under response_content become list_data1 and list_data2, each mapped with the same seven field
 * names. Exceptions are swallowed, so a failure part-way keeps whatever was set before it, and
 * "data" is removed in every case.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapTransformer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class StudyReportDataFilter implements MapTransformer {

	
	 StudyReportDataFilter(StudyReportView studyReportView)
	 {
		 this.studyReportView  = studyReportView;
	 }
	@Override
	public final HashMap transform(HashMap resultMap1) {
		try
		{
		   JSONObject dataObj = (JSONObject)resultMap1.get("data");
		   if(dataObj != null)
		   {
			   // label is written here, while the map is transformed, not later in the callback.
			   studyReportView.label = JsonHelper.getStringOrEmpty(dataObj, "tradeName");
			   JSONObject responseObj = JsonHelper.getJsonObject(dataObj, "response_content");			   
			   List list_data = JsonListMapper.toMapList(new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"}, new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"}, JsonHelper.getJsonArray(responseObj, "company_news_report"));
			   resultMap1.put("list_data1", list_data);
			   list_data = JsonListMapper.toMapList(new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"} , new String[]{"report_type", "url", "title", "researcher", "created_time", "news_id", "organization"}, JsonHelper.getJsonArray(responseObj, "trade_news_report"));
			   resultMap1.put("list_data2", list_data);
		   }
		}catch(Exception e)
		{
      	  
        }
		resultMap1.remove("data");
		return resultMap1;
	}

	final StudyReportView studyReportView;

}

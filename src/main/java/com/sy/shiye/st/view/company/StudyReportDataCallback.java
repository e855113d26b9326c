/*
 * Handles the map StudyReportDataFilter produces: on errorcode "444" it marks the view loaded,
 * stops the refresh spinner only when refreshFlag is set, and fills both report lists from
 * list_data1 and list_data2; any other code just stops the spinner.
 */
package com.sy.shiye.st.view.company;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class StudyReportDataCallback implements MapHandler {


	private final boolean refreshFlag;

	StudyReportDataCallback(StudyReportView view,boolean refreshFlag)
	{
		studyReportView = view;
		this.refreshFlag  = refreshFlag;
	}
	@Override
	public final void handle(HashMap map) {
		String s = (String)map.get("errorcode");
		if("444".equals(s))
		{
			// Either list can be null when the filter failed; it is passed on as is.
			List list = (List)map.get("list_data1");
			List list1 = (List)map.get("list_data2");
			studyReportView.markDataLoaded();
		    if(refreshFlag)
		    {
		  	    studyReportView.refreshLayout.setRefreshing(false);
		    }
		StudyReportView.fillFirstReportList(studyReportView, list);
		StudyReportView.fillSecondReportList(studyReportView, list1);
	   }else
	   {
		  //不显示服务器拉取失败
		   studyReportView.refreshLayout.setRefreshing(false);   
	   }
	}
	
	final StudyReportView studyReportView;

}

/*
 * Routes a loaded report list to the activity. On errorcode 444 it refreshes, appends or shows
 * list_data1, depending on the refresh flag and showType. Any other errorcode only stops the
 * refresh spinner.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class CpStudyReportListCallback
    implements MapHandler
{
	final CpStudyReportActivity activity;
	private final boolean isRefresh;

	CpStudyReportListCallback(CpStudyReportActivity cpstudyreportactivity, boolean flag)
	{
		activity = cpstudyreportactivity;
		isRefresh = flag;
	}

	@Override
	public final void handle(HashMap hashmap)
	{
		if("444".equals((String)hashmap.get("errorcode")))
		{
			// The refresh flag wins over showType. showType 3, which the load-more listener sets,
			// appends to the list instead of replacing it.
			if(isRefresh)
				CpStudyReportActivity.refreshData(activity, (List)hashmap.get("list_data1"));
			else
			if("3".equals(activity.showType))
				CpStudyReportActivity.appendData(activity, (List)hashmap.get("list_data1"));
			else
				activity.showList((List)hashmap.get("list_data1"));
		} else
		{
			activity.refreshLayout.setRefreshing(false);
		}
	}
}

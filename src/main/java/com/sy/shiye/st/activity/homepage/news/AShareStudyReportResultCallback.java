package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * 研报回调
 *
 */
final class AShareStudyReportResultCallback implements MapHandler {

	final AshareIndexStudyReportActivity activity;
	private final boolean isRefresh;
	
	AShareStudyReportResultCallback(AshareIndexStudyReportActivity activity, boolean isRefresh){
		this.activity=activity;
		this.isRefresh=isRefresh;
	}
	
	@Override
	public final void handle(HashMap map) {
		// Only "444" yields data. Any other code just stops the refresh and load-more spinners, and
		// a missing list_data1 arrives as null.
		if ("444".equals(map.get("errorcode"))) {
			if (isRefresh) {//刷新
				AshareIndexStudyReportActivity.refreshList(activity, (List) map.get("list_data1"));
			}else if("3".equals(activity.showType)){//加载更多
				AshareIndexStudyReportActivity.appendList(activity, (List) map.get("list_data1"));
			}else{
				activity.bindList((List) map.get("list_data1"));
			}
		}else{
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}
}

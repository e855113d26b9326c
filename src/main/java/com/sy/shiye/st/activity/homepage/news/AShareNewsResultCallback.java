/*
 * Routes the processed A-share news result by mode. With errorcode "444", a refresh replaces the
 * list, showType "2" appends a page, and any other call binds a new list. Other codes only stop
 * the refresh spinner.
 */
package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * 
 * A股资讯回调
 *
 */
final class AShareNewsResultCallback implements MapHandler {

	final AshareIndexNewsActivity activity;
	private final boolean isRefresh;
	
	AShareNewsResultCallback(AshareIndexNewsActivity activity, boolean isRefresh){
		this.activity = activity;
		this.isRefresh=isRefresh;
	}
	
	@Override
	public final void handle(HashMap map) {
		// If list_data1 is missing, null is passed on to whichever branch runs.
		if ("444".equals(map.get("errorcode"))) {
			if (isRefresh) {//刷新
				AshareIndexNewsActivity.refreshList(activity, (List) map.get("list_data1"));
			}else if("2".equals(activity.showType)){//加载更多
				AshareIndexNewsActivity.appendList(activity, (List) map.get("list_data1"));
			}else{
				activity.bindList((List) map.get("list_data1"));
			}
		}else{
			activity.refreshLayout.setRefreshing(false);
		}
	}
}

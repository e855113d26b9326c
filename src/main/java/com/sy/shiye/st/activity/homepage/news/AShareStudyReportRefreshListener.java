/*
 * Pull-to-refresh for study reports: it clears the cookie, sets showType "1" and calls
 * loadReports(true, false).
 */
package com.sy.shiye.st.activity.homepage.news;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 
 * 
 * 研报 - 刷新
 *
 */
final class AShareStudyReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final AshareIndexStudyReportActivity activity;
	
	AShareStudyReportRefreshListener(AshareIndexStudyReportActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onRefresh() {
		// 下拉刷新
		activity.cookie = "";
		activity.showType = "1";
		activity.loadReports(true, false);

	}
}

package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.ui.ActionCallback;

/**
 * 
 * 研报 - 加载更多
 *
 */
final class AShareStudyReportLoadListener implements ActionCallback {

	final AshareIndexStudyReportActivity activity;
	
	AShareStudyReportLoadListener(AshareIndexStudyReportActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onComplete() {
		// 上拉加载更多
		activity.showType = "3";
		// cookie is left as is, so the request continues from the last page cursor.
		activity.loadReports(false, false);
	}
}

/*
 * Closes the study report screen on click by finishing the activity and then applying a transition
 * pair.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

/**
 * 
 * 
 * 研报 - 返回
 *
 */
final class AShareStudyReportBackListener implements View.OnClickListener {

	final AshareIndexStudyReportActivity activity;
	
	AShareStudyReportBackListener(AshareIndexStudyReportActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
		// This call comes right after finish, so the pair applies to this close.
		activity.overridePendingTransition(2130968585,
				2130968581);
	}
}

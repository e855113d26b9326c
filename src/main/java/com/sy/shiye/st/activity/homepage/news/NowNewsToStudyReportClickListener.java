/*
 * Opens AshareIndexStudyReportActivity from the instant news header without extras, then applies
 * the forward transition pair.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

/**
 * 
 * 即时资讯 - 研报
 *
 */
final class NowNewsToStudyReportClickListener implements View.OnClickListener {

	final NowNewsActivity activity;
	
	NowNewsToStudyReportClickListener(NowNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AshareIndexStudyReportActivity.class);
		ActivityNav.startActivity(activity, intent, false);
		// This call follows the start call, so the pair applies to this launch.
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}

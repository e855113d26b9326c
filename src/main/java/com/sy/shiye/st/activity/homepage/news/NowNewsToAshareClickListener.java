/*
 * Opens AshareIndexNewsActivity from the instant news header, passing extra "SKIP_INDEX" with
 * value "SKIP_NEWS_ASHAREDATA" through ActivityNav. It then applies the forward transition pair.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

/**
 * 
 * 即时资讯 - A股资讯
 *
 */
final class NowNewsToAshareClickListener implements View.OnClickListener {

	final NowNewsActivity activity;
	
	NowNewsToAshareClickListener(NowNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, AshareIndexNewsActivity.class);
		String[] intentKeys = {"SKIP_INDEX"};
		String[] intentValues = {"SKIP_NEWS_ASHAREDATA"};
		ActivityNav.startActivityWithExtras(activity, intent, intentKeys, intentValues, false);
		// This call follows the start call, so the pair applies to this launch.
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}

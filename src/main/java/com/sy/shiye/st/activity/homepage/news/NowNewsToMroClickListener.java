/*
 * Opens MroNewsActivity from the instant news header, passing extra "SKIP_INDEX" with value
 * "SKIP_NEWS_CHINAECONOMY" through ActivityNav. It then applies the forward transition pair.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.MroNewsActivity;
import com.sy.shiye.st.util.ActivityNav;

/**
 * 
 * 即时资讯 - 跳转MroNewsActivity
 *
 */
final class NowNewsToMroClickListener implements View.OnClickListener {

	final NowNewsActivity activity;
	
	NowNewsToMroClickListener(NowNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MroNewsActivity.class);
		String[] intentKeys = {"SKIP_INDEX"};
		String[] intentValues = {"SKIP_NEWS_CHINAECONOMY"};
		ActivityNav.startActivityWithExtras(activity, intent, intentKeys, intentValues, false);
		// This call follows the start call, so the pair applies to this launch.
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}

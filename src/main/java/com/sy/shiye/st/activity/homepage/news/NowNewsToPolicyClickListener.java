/*
 * Opens PolicyActivity from the instant news header through ActivityNav without extras, then
 * applies the forward transition pair.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.PolicyActivity;
import com.sy.shiye.st.util.ActivityNav;

/**
 * 
 * 即时资讯 - 政策导向
 *
 */
final class NowNewsToPolicyClickListener implements View.OnClickListener {

	final NowNewsActivity activity;
	
	NowNewsToPolicyClickListener(NowNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, PolicyActivity.class);
		ActivityNav.startActivity(activity, intent, false);
		// This call follows the start call, so the pair applies to this launch.
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}

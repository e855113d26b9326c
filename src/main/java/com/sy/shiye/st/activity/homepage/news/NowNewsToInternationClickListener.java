/*
 * Opens InternationNewsActivity from the instant news header with the extra "type" set to "1"
 * through ActivityNav. It then applies the forward transition pair.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

/**
 * 
 * 即时资讯 - 国际资讯
 *
 */
final class NowNewsToInternationClickListener implements View.OnClickListener {

	final NowNewsActivity activity;
	
	NowNewsToInternationClickListener(NowNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, InternationNewsActivity.class);
		String[] intentKeys = {"type"};
		String[] intentValues = {"1"};
		ActivityNav.startActivityWithExtras(activity, intent, intentKeys, intentValues, false);
		// This call follows the start call, so the pair applies to this launch.
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}

/*
 * Closes the international news screen on click by finishing the activity and then applying a
 * transition pair.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

/**
 * 
 * 国际资讯 - 返回
 *
 */
final class InternationBackListener implements View.OnClickListener {

	final InternationNewsActivity activity;
	
	InternationBackListener(InternationNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968585,
				2130968581);
	}
}

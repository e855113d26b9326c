/*
 * Back button handler for instant news: it finishes the activity and applies the same transition
 * pair as the back key.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

/**
 * 
 * 即时资讯 - 返回
 *
 */
final class NowNewsBackListener implements View.OnClickListener {

	final NowNewsActivity activity;
	
	NowNewsBackListener(NowNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968585,
				2130968581);
	}
}

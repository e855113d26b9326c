/*
 * Forwards a click to a new ShowCommentInputListener for the same detail activity, so this view
 * opens comment input the same way.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

/**
 * 
 * 提交
 *
 */
final class AShareDetailClickListener implements View.OnClickListener {

	final AShareIndexNewsDetailActivity activity;
	
	AShareDetailClickListener(AShareIndexNewsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		new ShowCommentInputListener(activity).onClick(v);
	}
}

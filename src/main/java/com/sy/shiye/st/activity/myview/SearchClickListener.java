/*
 * Starts NewsNoticeSearchActivity from the announcement activity through ActivityNav when the view
 * it is set on is clicked.
 */
package com.sy.shiye.st.activity.myview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.NewsNoticeSearchActivity;
import com.sy.shiye.st.util.ActivityNav;

// 查询
final class SearchClickListener implements View.OnClickListener {
	final AttentionUSCpNoticeActivity activity;

	SearchClickListener(AttentionUSCpNoticeActivity parent) {
		activity = parent;

	}

	@Override
	public final void onClick(View v) {
		ActivityNav
				.startActivity(activity, new Intent(activity,
						NewsNoticeSearchActivity.class), false);
	}
}

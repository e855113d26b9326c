/*
 * Finishes the news search screen on click and applies a fixed pair of transition resources.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class NewsNoticeSearchBackListener implements OnClickListener {
	private final NewsNoticeSearchActivity activity;

	NewsNoticeSearchBackListener(NewsNoticeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968585, 2130968581);
	}

}

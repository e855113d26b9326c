/*
 * Pull-to-refresh hook for AttentionNewsActivity: it blanks helpInfo, which the parser refills
 * from help_info, sets showType "1" and requests with refresh true so the reply replaces the list.
 */
package com.sy.shiye.st.activity.myview;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class AttentionNewsRefreshListener implements OnRefreshListener {

	final AttentionNewsActivity activity;

	AttentionNewsRefreshListener(AttentionNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.helpInfo = "";
		activity.showType = "1";
		activity.requestData(true, false);
	}

}

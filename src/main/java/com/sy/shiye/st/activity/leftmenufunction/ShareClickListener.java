/*
 * Opens ShareDialog2 with the "@"-joined share text that NewsDetailParser builds; while
 * pendingReplyText is empty the click does nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog2;

final class ShareClickListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

	ShareClickListener(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		if (!CommonUtils.isEmpty(activity.pendingReplyText)) {
			new ShareDialog2(activity, activity.pendingReplyText);
		}
	}
}

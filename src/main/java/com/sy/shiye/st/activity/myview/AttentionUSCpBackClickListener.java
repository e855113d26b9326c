/*
 * Back-button handler for AttentionUSCpNoticeActivity: it finishes the activity, then sets the
 * closing transition from two animation resource ids.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

final class AttentionUSCpBackClickListener implements View.OnClickListener {

	final AttentionUSCpNoticeActivity activity;

	AttentionUSCpBackClickListener(AttentionUSCpNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// overridePendingTransition must follow finish() to replace the default exit animation.
		activity.finish();
		activity.overridePendingTransition(2130968585,
				2130968581);
	}

}

/*
 * Opens a FileGroupPicker for the current article using pendingCommentText, which NewsDetailParser
 * fills; while that text is empty the click is ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.FileGroupPicker;

final class OpenPanelClickListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

	OpenPanelClickListener(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		if (!CommonUtils.isEmpty(activity.pendingCommentText)) {
			new FileGroupPicker(activity, activity.pendingCommentText, 1);
		}
	}
}

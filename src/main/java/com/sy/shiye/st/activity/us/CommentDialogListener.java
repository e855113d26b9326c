/*
 * Click handler that opens a GroupPickerDialog with the detail activity's newsInfo string, and
 * does nothing while that string is empty.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.usnews.GroupPickerDialog;

final class CommentDialogListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	CommentDialogListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		// newsInfo is filled in by NewsDetailParser once the detail response arrives, so clicks
		// made before then are ignored.
		if (!CommonUtils.isEmpty(activity.newsInfo))
			new GroupPickerDialog(activity, activity.newsInfo);
	}
}

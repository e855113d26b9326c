/*
 * Builds the submit string from the activity's items in their list order. For items a, b and c it
 * sends "a,b,c"; with no items it sends an empty string.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

/**
 * Submits the chosen items, joined by commas.
 */
final class ReplayCpRightListener implements View.OnClickListener {

	final ReplayCpIndexActivity activity;

	ReplayCpRightListener(ReplayCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StringBuilder dataStr = new StringBuilder();
		for (int i = 0; i < activity.items.size(); i++) {
			if (i > 0) {
				dataStr.append(",");
			}
			dataStr.append(activity.items.get(i));
		}
		ReplayCpIndexActivity.postData(activity, dataStr.toString());
	}
}

/*
 * Click handler that dismisses the activity's settingsDialog, which must already be non-null or
 * the call throws.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class NewsDetailDismissListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	NewsDetailDismissListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.settingsDialog.dismiss();
	}
}

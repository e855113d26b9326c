/*
 * Opens a share dialog for activity.shareUrl only when that URL is not empty. The dialog object is
 * not kept here.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog2;

final class OpenDialogClickListener implements OnClickListener {
	private final PolicyDetailActivity activity;

	OpenDialogClickListener(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String shareUrl = activity.shareUrl;
		if (!CommonUtils.isEmpty(shareUrl)) {
			new ShareDialog2(activity, shareUrl);
		}
	}

}

/*
 * Click handler that opens ShareDialog2 with newsTitle, the '@'-joined title, summary and share
 * link built by NewsDetailParser. Nothing happens before that string is set.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog2;

final class ShareListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	ShareListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		if (!CommonUtils.isEmpty(activity.newsTitle))
			new ShareDialog2(activity, activity.newsTitle);
	}
}

/*
 * Click handler that closes the USNewsDetailActivity it holds by calling finish, with the default
 * transition.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class NewsDetailFinishListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	NewsDetailFinishListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}

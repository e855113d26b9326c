/*
 * Records the title of the page loaded in the shot preview into the activity's picTitleStr,
 * replacing it each time a title arrives.
 */
package com.sy.shiye.st.activity.sns;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ShotCutChromeClient extends WebChromeClient {

	final SNSGroupChatingActivity activity;

	ShotCutChromeClient(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.picTitleStr = title;
	}
}

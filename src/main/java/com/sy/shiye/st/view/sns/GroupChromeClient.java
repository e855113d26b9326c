/*
 * WebChromeClient whose one override only calls the base onReceivedTitle, so page titles get the
 * default handling and nothing more.
 */
package com.sy.shiye.st.view.sns;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GroupChromeClient extends WebChromeClient {
	final SNSGroupChatingView groupView;

	GroupChromeClient(SNSGroupChatingView groupView) {
		this.groupView = groupView;
	}

	@Override
	public final void onReceivedTitle(WebView view,
			String title) {
		super.onReceivedTitle(view, title);
	}
}

package com.sy.shiye.st.view.sns;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Adds no behavior; the title override only delegates to super.
 */
final class GroupChromeClient extends WebChromeClient {
	final SNSGroupChatingView groupView;

	GroupChromeClient(SNSGroupChatingView this$0) {
		this.groupView = this$0;
	}

	@Override
	public final void onReceivedTitle(WebView paramAnonymousWebView,
			String paramAnonymousString) {
		super.onReceivedTitle(paramAnonymousWebView, paramAnonymousString);
	}
}

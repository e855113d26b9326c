/*
 * Chrome client for the group chat's web view; received titles go straight to the default handling
 * with nothing added.
 */
package com.sy.shiye.st.view.sns;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class SnsWebChromeClient extends WebChromeClient {
	final SNSOfficeGroupChatingView owner;

	SnsWebChromeClient(SNSOfficeGroupChatingView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}

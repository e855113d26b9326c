/*
 * Closes the activity's progress dialog when the shot preview page finishes loading or fails.
 */
package com.sy.shiye.st.activity.sns;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ShotCutWebViewClient extends WebViewClient {

	final SNSGroupChatingActivity activity;

	ShotCutWebViewClient(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// An error alone also closes it, so a failed load doesn't leave the dialog up.
		activity.dismissProgressDialog();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissProgressDialog();
	}
}

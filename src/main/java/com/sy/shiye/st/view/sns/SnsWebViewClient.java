/*
 * Web view client that hides the owner's progress dialog when a load finishes, fails or meets an
 * SSL error, and starts title polling after each finished page.
 */
package com.sy.shiye.st.view.sns;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SnsWebViewClient extends WebViewClient {
	final SNSOfficeGroupChatingView owner;
	/**
	 * Poll counter shared with TitlePollTask; it is reset to 0 on every finished page.
	 */
	int loadAttempts;

	SnsWebViewClient(SNSOfficeGroupChatingView owner) {
		super();
		loadAttempts = 0;
		this.owner = owner;
	}

	@Override
	@SuppressLint("NewApi")
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		owner.mContext.dismissProgressDialog();
		// Cancelling the handler stops the load on any certificate error rather than proceeding.
		handler.cancel();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		owner.mContext.dismissProgressDialog();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		owner.mContext.dismissProgressDialog();
		String temTitle = view.getTitle();
		// The counter is reset before the poll thread starts, so each finished page gets a fresh
		// run of up to 31 polls.
		loadAttempts = 0;
		new Thread(new TitlePollTask(this, temTitle)).start();
	}
}

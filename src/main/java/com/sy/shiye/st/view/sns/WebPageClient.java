/*
 * Web view callbacks tied to the chat view's context: any SSL error cancels the load, and an SSL
 * error, a load error or a finished page each dismiss the progress dialog. When a page finishes,
 * pageLoadState returns to 0 and the page title is handed to a TitleWaitTask on a new thread.
 */
package com.sy.shiye.st.view.sns;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebPageClient extends WebViewClient {
	final SNSGroupChatingView chatView;

	WebPageClient(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	// 页面加载状态
	int pageLoadState = 0;

	@SuppressLint("NewApi")
	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		this.chatView.mContext.dismissProgressDialog();
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		this.chatView.mContext.dismissProgressDialog();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Defers to the default behaviour, so the WebView itself loads the link.
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		this.chatView.mContext.dismissProgressDialog();
		this.pageLoadState = 0;

		String _webTitle = view.getTitle();
		new Thread(new TitleWaitTask(this, _webTitle)).start();
	}
}

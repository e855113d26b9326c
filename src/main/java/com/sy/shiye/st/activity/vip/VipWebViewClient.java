package com.sy.shiye.st.activity.vip;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.shiye.st.util.CommonUtils;

final class VipWebViewClient extends WebViewClient {
	final VipPayWebViewActivity activity;

	VipWebViewClient(VipPayWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView webview, int i, String s, String s1) {
		super.onReceivedError(webview, i, s, s1);
		activity.dismissProgressDialog();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
		return super.shouldOverrideUrlLoading(webview, s);
	}

	@Override
	public final void onPageFinished(WebView webview, String s) {
		super.onPageFinished(webview, s);
		activity.dismissProgressDialog();
	}

	@Override
	public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
		if (!CommonUtils.isEmpty(url) && url.startsWith("goback://")) {
			activity.setResult(500);
			activity.finish();
		} else
			super.onPageStarted(webview, url, bitmap);
	}
}

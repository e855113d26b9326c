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
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.dismissProgressDialog();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissProgressDialog();
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
		// Checked when the page starts, so a goback URL is never passed on to the default
		// handling.
		if (!CommonUtils.isEmpty(url) && url.startsWith("goback://")) {
			activity.setResult(500);
			activity.finish();
		} else
			super.onPageStarted(view, url, bitmap);
	}
}

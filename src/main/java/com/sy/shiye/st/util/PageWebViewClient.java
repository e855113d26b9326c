package com.sy.shiye.st.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.activity.vip.VipPayActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class PageWebViewClient extends WebViewClient {
	private final BaseActivity activity;

	PageWebViewClient(BaseActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// The base implementation cancels the load, so pages with certificate errors are not
		// shown.
		super.onReceivedSslError(view, handler, error);
		AppConfig.getCurrentActivity().dismissProgressDialog();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		AppConfig.getCurrentActivity().dismissProgressDialog();
	}

	@SuppressWarnings("unused")
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Split once here for the stock-link test below; the .apk branch splits the URL again.
		String[] split = url.split("/");
		String m = "url====================" + url;
		if (url.startsWith("gotopage://")) {
			if (url.contains("to_policy_trade")) {// 跳到交易页面
				// Only this gotopage target is handled: it opens VipPayActivity with the extra
				// requetType=1 and request code 224. Other gotopage URLs are consumed without any
				// action.
				ActivityNav.startActivityForResultWithExtras(this.activity,
						new Intent(this.activity, VipPayActivity.class),
						new String[] { "requetType" },
						new String[] { "1" },
						false,
						224);
			}
			return true;
		} else if (url.endsWith(".apk")) {// 升级包下载
			String fileName = "";
			try {
				String[] split2 = url.split("/");
				if (split2.length > 1) {
					fileName = split2[split2.length - 1];
				} else {
					fileName = "AppNew.apk";
				}
			} catch (Exception e) {
			}
			// The download shows its dialog on the activity AppConfig reports as current, while
			// the installer is started from the activity this client holds.
			new ApkDownloader(AppConfig.getCurrentActivity(), fileName, url,
					new ApkInstallCallback(this, fileName, activity));
			return true;
		} else {
			// Stock links are recognised by position from the end. In
			// .../NAME/true/ORG/CODE/x/TRADE/y/TYPE, the seventh segment from the end is true, and
			// NAME, ORG, CODE, TRADE and TYPE are stored; the segments marked x and y are ignored.
			if (url != null && (split != null && split.length >= 8)
					&& (split[split.length - 7]
							.equalsIgnoreCase("true"))) {
				try {
					// All five values are written to the STOCK_INFO preferences before
					// MainActivity is started; the name and trade segments are URL-decoded as
					// UTF-8.
					SharedPrefsWriter.putString(
							activity.getApplicationContext(), "STOCK_INFO",
							"STOCK_CODE", split[split.length - 5]);
					SharedPrefsWriter.putString(
							activity.getApplicationContext(), "STOCK_INFO",
							"STOCK_NAME",
							URLDecoder.decode(split[split.length - 8], "UTF-8"));
					SharedPrefsWriter.putString(
							activity.getApplicationContext(), "STOCK_INFO",
							"STOCK_ORGID", split[split.length - 6]);
					SharedPrefsWriter
							.putString(activity.getApplicationContext(),
									"STOCK_INFO", "STOCK_TRADE", URLDecoder
											.decode(split[split.length - 3],
													"UTF-8")// 状态可能会有字符串编码
									);
					SharedPrefsWriter.putString(
							activity.getApplicationContext(), "STOCK_INFO",
							"STOCK_TYPE", split[split.length - 1]);
					ActivityNav.startActivity(this.activity, new Intent(
							this.activity, MainActivity.class), false);
					activity.overridePendingTransition(
							R.anim.quickoption_slide_in_from_left,
							R.anim.quickoption_slide_out_to_left);
					return true;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// If decoding fails after some values were already written, the click is still
				// consumed and MainActivity is not opened.
				return true;
			}
		}

		// Every other URL loads in this same WebView rather than being handed to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		AppConfig.getCurrentActivity().dismissProgressDialog();
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

}

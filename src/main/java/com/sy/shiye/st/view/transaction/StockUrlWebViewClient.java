/*
 * Intercepts navigation in the embedded web page. An http or https link ending in US is read as a
 * stock link. Its path segments give the stock type, code and name, which are stored in the
 * STOCK_INFO preferences before USMainActivity opens. Other links, and stock links that fail to
 * parse, fall through to the default WebView handling.
 */
package com.sy.shiye.st.view.transaction;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.shiye.st.activity.us.USMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.net.URLDecoder;

final class StockUrlWebViewClient extends WebViewClient {
    final TransactionByUSStockView stockView;

	StockUrlWebViewClient(TransactionByUSStockView view) {
		stockView = view;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String urlString) {
		try {
			if (urlString != null && urlString.length() != 0 && (urlString.startsWith("http://") || urlString.startsWith("https://")) && urlString.endsWith("US")) {
				// The scheme is stripped before splitting, so the parts are only host and path
				// segments. The whole string is percent-decoded once here.
				String cleaned = URLDecoder.decode(urlString.replaceAll("http://", "").replaceAll("https://", ""), "utf-8");
				// The last path segments carry the stock type, code and name
				String[] segments = cleaned.split("/");
				// Segments are read from the end. For "host/x/T/CODE/Name/US" the array is [host,
				// x, T, CODE, Name, US], so the name is Name, the code is CODE and the type is T.
				// With fewer than four segments an index exception is caught and the link falls
				// through.
				if (segments != null && segments.length != 0) {
					// The name is decoded a second time, so a name that was encoded twice is
					// stored as plain text.
					SharedPrefsWriter.putString(this.stockView.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", URLDecoder.decode(segments[segments.length - 2], "utf-8"));
					SharedPrefsWriter.putString(this.stockView.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", segments[segments.length - 3]);
					// Writes an empty org id, so no value from an earlier stock remains.
					SharedPrefsWriter.putString(this.stockView.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", "");
					SharedPrefsWriter.putString(this.stockView.mContext.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", segments[segments.length - 4]);
					ActivityNav.startActivity(this.stockView.mContext, new Intent(this.stockView.mContext, USMainActivity.class), false);
					// Returning true stops the WebView from loading the link itself.
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.shouldOverrideUrlLoading(view, urlString);
	}
}

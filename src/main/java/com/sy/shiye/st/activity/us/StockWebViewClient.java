/*
 * Drives page loading in the stock web screen. Each page start shows a progress dialog and sets
 * backFlag to 0, and a load error switches to the reload toolbar and hides the page. URL overrides
 * send stock links to USMainActivity, open or download files by extension, and strip a title
 * suffix from LINK URLs. A finished page with a JSON title sets backFlag to 1 and starts the
 * settings task unless loading is already marked finished.
 */
package com.sy.shiye.st.activity.us;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.IntentUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;

final class StockWebViewClient extends WebViewClient {
	final USStockWebActivity activity;

	StockWebViewClient(USStockWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showProgressDialog("", "加载中...", true, true);
		activity.backFlag = "0";
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.markLoadFinished();
		// In the error state the toolbar shows the reload image on moreButton, and the page is
		// hidden.
		activity.moreButton.setImageResource(R.drawable._webview_reload_bg);
		activity.toolbar.setVisibility(View.VISIBLE);
		activity.webView.setVisibility(View.INVISIBLE);
		activity.webView.loadUrl("");
		activity.dismissProgressDialog();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = true;
		try {
			// Checks run in order: stock links, then file extensions, then LINK URLs. A null URL
			// fails the first test and throws on the second, landing in the catch and the default
			// handling.
			if (url != null && url.length() != 0
					&& (url.startsWith("http://") || url.startsWith("https://")) && url.endsWith("US")) {
				// stock links end with .../code/name/US
				String path = url.replaceAll("http://", "");
				path = path.replaceAll("https://", "");
				path = URLDecoder.decode(path, "utf-8");
				// For example, host/q/AAPL/Apple/US saves AAPL as code and Apple as name, with
				// orgId and type cleared; a path with fewer than three segments throws and falls
				// to the default handling.
				String[] specArr = path.split("/");
				if (specArr != null && specArr.length != 0) {
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
							URLDecoder.decode(specArr[specArr.length - 2], "utf-8"));
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
							specArr[specArr.length - 3]);
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", "");
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", "");
					ActivityNav.startActivity(activity, new Intent(activity, USMainActivity.class), false);
					return result;
				}
			} else if (url.endsWith(".jpg") || url.endsWith(".gif") || url.endsWith(".png") || url.endsWith(".jpeg")
					|| url.endsWith(".bmp") || url.endsWith(".apk") || url.endsWith(".ppt") || url.endsWith(".xls")
					|| url.endsWith(".doc") || url.endsWith(".pdf") || url.endsWith(".chm") || url.endsWith(".txt")) {
				// open a local copy if present, otherwise download it first
				String[] temp = url.split("/");
				// The local file name is the URL's last segment, so two URLs ending in the same
				// name share one stored file.
				File file = new File(AppConfig.pdfDir + temp[temp.length - 1]);
				if (file.exists()) {
					Intent intent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir + temp[temp.length - 1]);
					try {
						if (intent != null) {
							activity.startActivity(intent);
						} else {
							activity.showShortMsg("手机没有发现可打开此文件的软件");
						}
					} catch (Exception e) {
						activity.showShortMsg("手机没有发现可打开此文件的软件");
					}
				} else {
					// The download is left to ApkDownloader, and StockFileOpenCallback gets the
					// split URL so it can open the file by its last segment when the download
					// completes.
					ApkDownloader downloader = new ApkDownloader(activity, temp[temp.length - 1], url,
							new StockFileOpenCallback(this, temp));
				}
				// File URLs are always consumed, whether they are opened, downloaded or reported
				// as unopenable.
				return result;
			} else if (url != null && url.length() != 0 && (url.startsWith("http://") || url.startsWith("https://"))
					&& url.endsWith("LINK")) {
				// links end with .../title/LINK; the title is shown and the suffix stripped before loading
				String path = url.replaceAll("http://", "");
				path = path.replaceAll("https://", "");
				path = URLDecoder.decode(path, "utf-8");
				String[] specArr = path.split("/");
				activity.backFlag = "0";
				if (specArr != null && specArr.length != 0) {
					activity.titleView.setText(specArr[specArr.length - 2]);
					String titleInfoStr = activity.titleView.getText().toString();
					String t = "/" + URLEncoder.encode(specArr[specArr.length - 2], "utf-8") + "/"
							+ URLEncoder.encode(specArr[specArr.length - 1], "utf-8");
					url = url.substring(0, url.length() - t.length());
				}
				view.loadUrl(url);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for other URLs, for a stock link whose split is empty, or after any exception in
		// the checks above.
		result = super.shouldOverrideUrlLoading(view, url);
		return result;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (!CommonUtils.isEmpty(view.getTitle())) {
			// a JSON page title carries the page settings
			if (view.getTitle().startsWith("{") && view.getTitle().endsWith("}")) {
				activity.backFlag = "1";
				// The first JSON-titled page starts the settings task; once loading is marked
				// finished, the page shows the reload toolbar instead.
				if (!activity.loadFinished) {
					activity.startUrlTask(view.getTitle());
				} else {
					activity.moreButton.setImageResource(R.drawable._webview_reload_bg);
					activity.toolbar.setVisibility(View.VISIBLE);
				}
			}
		}
		activity.dismissProgressDialog();
	}
}

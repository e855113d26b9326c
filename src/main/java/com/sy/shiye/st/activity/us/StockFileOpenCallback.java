package com.sy.shiye.st.activity.us;

import android.content.Intent;

import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

/**
 * Opens a downloaded file once the download reports completion.
 */
final class StockFileOpenCallback implements ApkDownloadCompleteListener {
	final StockWebViewClient callbackWebClient;

	private final String[] fileSegments;

	StockFileOpenCallback(StockWebViewClient callbackWebClient, String[] fileSegments) {
		this.callbackWebClient = callbackWebClient;
		this.fileSegments = fileSegments;
	}

	@Override
	public void onComplete() {
		callbackWebClient.activity.dismissProgressDialog();
		// The path is rebuilt from the last URL segment, the same one checked before the download.
		Intent intent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir + fileSegments[fileSegments.length - 1]);
		try {
			// A null intent means no app opens this file type, and a message says so, as
			// it does when the launch fails.
			if (intent != null) {
				callbackWebClient.activity.startActivity(intent);
			} else {
				callbackWebClient.activity.showShortMsg("手机没有发现可打开此文件的软件");
			}
		} catch (Exception e) {
			callbackWebClient.activity.showShortMsg("手机没有发现可打开此文件的软件");
		}
	}
}

package com.sy.shiye.st.activity.us;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.MainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class NewsWebViewClient extends WebViewClient {
	final USNewsDetailActivity activity;

	NewsWebViewClient(USNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// result stays true for asset links even when nothing is saved, so the WebView never loads
		// them itself.
		boolean result = true;
		if (url != null && url.startsWith("file:///android_asset/")) {
			// asset links carry name/flag/orgId/code/trade/type as path segments
			url = url.replaceAll("file:///android_asset/", "");
			String[] temp = url.split("/");
			// Needs at least six segments and a flag segment other than false. For example,
			// Name/true/org/CODE/trade/type saves CODE as the code, org as the orgId, type as the
			// type, and the decoded first and fifth segments as name and trade.
			if (temp.length >= 6 && temp != null && !temp[1].equals("false")) {
				try {
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE",
							temp[3]);
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME",
							URLDecoder.decode(temp[0], "UTF-8"));
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID",
							temp[2]);
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE",
							URLDecoder.decode(temp[4], "UTF-8"));
					SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE",
							temp[5]);
					ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
					activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		} else {
			result = super.shouldOverrideUrlLoading(view, url);
		}
		return result;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}

package com.sy.shiye.st.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class StockLinkWebViewClient extends WebViewClient {
    final NewsDetailActivity activity;

    StockLinkWebViewClient(final NewsDetailActivity newsDetailActivity) {
        super();
        activity = newsDetailActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(
            final WebView webView, final String s) {
        final String logMessage = new StringBuilder("url = ").append(s).toString();
        if (s != null && s.startsWith("file:///android_asset/")) {
            final String vu[] = s.replaceAll("file:///android_asset/", "").split("/");
            if (vu.length >= 6 && vu != null && !vu[1].equals("false")) {
                try {
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_CODE", vu[3]);
                    // Name and trade are URL-decoded as UTF-8; the code, org id and type are
                    // stored as they appear.
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_NAME", URLDecoder.decode(vu[0], "UTF-8"));
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_ORGID", vu[2]);
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TRADE", URLDecoder.decode(vu[4], "UTF-8"));
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_TYPE", vu[5]);
                    ActivityNav.startActivity(activity, new Intent(activity, MainActivity.class), false);
                    activity.overridePendingTransition(2130968585, 2130968581);
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, s);
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
    }
}

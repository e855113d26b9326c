/*
 * Drives FundWebActivity's load state and intercepts quote links. Each page start resets loadError
 * and shows a progress dialog, and an error switches to the reload screen. A finished page whose
 * title looks like JSON starts PageInfoLoadTask. Links ending in "HQ" are not loaded: stock fields
 * from their path are saved under STOCK_INFO, and a money or non-money fund screen is opened
 * according to the stored type.
 */
package com.sy.shiye.st.activity.fund;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.money.MoneyCurrencyActivity;
import com.sy.shiye.st.activity.nonmoney.NonMoneyCurrencyActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.net.URLDecoder;

/**
 * 处理网页加载状态及行情链接跳转
 */

final class FundWebViewClient extends WebViewClient {
    final FundWebActivity activity;

    FundWebViewClient(FundWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared here so that a retry after an earlier error can parse its title again.
        activity.loadError = false;
        activity.showProgressDialog("", "加载中...", true, true);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.loadError = true;
        // Shows the reload screen and hides the WebView until PageInfoLoadTask makes it visible
        // again.
        activity.reloadButton.setImageResource(R.drawable.data_nodata);
        activity.errorLayout.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.INVISIBLE);
        activity.webView.loadUrl("");
        activity.dismissProgressDialog();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (url == null || url.length() == 0) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Only http or https URLs ending in "HQ" are handled here; every other URL loads
            // normally.
            if (!(url.startsWith("http://") || url.startsWith("https://")) || !url.endsWith("HQ")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            String path = url.replaceAll("http://", "");
            path = path.replaceAll("https://", "");
            // The scheme is removed, then the rest is decoded as UTF-8 and split on "/". For
            // example, "host/NAME/x/ORG/CODE/y/TYPE/HQ" gives 8 parts, so length-7 is NAME,
            // length-5 ORG, length-4 CODE and length-2 TYPE.
            String[] params = URLDecoder.decode(path, "utf-8").split("/");
            if (params == null || params.length == 0) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // A path with fewer than 7 parts makes these indexes negative; the exception is caught
            // below and the URL then loads normally.
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_NAME",
                    params[params.length - 7]);
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_CODE",
                    params[params.length - 4]);
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_ORGID",
                    params[params.length - 5]);
            SharedPrefsWriter.putString(activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_TYPE"
                    , params[params.length - 2]);
            // 根据行情类型打开对应的基金详情界面
            if (("5").equals(SharedPrefsUtil.getString2( activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_TYPE"))) {
                ActivityNav.startActivity(activity,
                        new Intent(activity, MoneyCurrencyActivity.class), false);
            } else if (("6").equals(SharedPrefsUtil.getString2(
                    activity.getApplicationContext(),
                    "STOCK_INFO", "STOCK_TYPE"))) {
                ActivityNav.startActivity(activity, new Intent(activity,
                        NonMoneyCurrencyActivity.class), false);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default WebViewClient handling cancels the load on an SSL error.
        super.onReceivedSslError(view, handler, error);

        String errorStr = "error----------" + error.toString();
    }


    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        //===============================
        // 标题为JSON时解析页面信息
        //===============================
        if (!CommonUtils.isEmpty(view.getTitle())
                && view.getTitle().startsWith("{")
                && view.getTitle().endsWith("}")) {
            if (!activity.loadError) {
                new PageInfoLoadTask(activity)
                        .execute(new String[]{view.getTitle()});
            }
        } else {
            activity.reloadButton.setImageResource(R.drawable.data_nodata);
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
        // Dismissed after every finished page, including the error path.
        activity.dismissProgressDialog();
    }
}

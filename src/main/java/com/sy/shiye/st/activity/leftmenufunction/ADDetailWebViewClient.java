/*
 * Keeps ADDetailActivity's progress dialog in step with its WebView: the dialog is dismissed when
 * a page finishes and when loading fails, and links the page follows load in the same WebView.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ADDetailWebViewClient extends WebViewClient {
    final ADDetailActivity activity;

    ADDetailWebViewClient(final ADDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
        super.onReceivedError(webView, n, s, s2);
        this.activity.dismissProgressDialog();
    }

    /**
     * Returning true tells the WebView the URL is already handled, since loadUrl has just started
     * it here.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        webView.loadUrl(s);
        return true;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        this.activity.dismissProgressDialog();
    }
}

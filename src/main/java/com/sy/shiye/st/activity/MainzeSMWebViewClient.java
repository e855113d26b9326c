/*
 * Keeps link navigation inside the WebView and closes the activity's progress dialog once a page
 * finishes or fails to load.
 */
package com.sy.shiye.st.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MainzeSMWebViewClient extends WebViewClient {
    final MainzeSMActivity activity;

    MainzeSMWebViewClient(MainzeSMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Loading into the same view and returning true stops the system from handing the link to
        // an outside browser.
        webview.loadUrl(url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissProgressDialog();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
                                      String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The dialog is also closed on error, so a failed load does not leave it showing.
        activity.dismissProgressDialog();
    }
}

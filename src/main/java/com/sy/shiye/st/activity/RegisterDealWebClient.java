/*
 * Keeps navigation on the agreement page inside the activity's WebView, and hides the progress
 * dialog when a page finishes or fails.
 */
package com.sy.shiye.st.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RegisterDealWebClient extends WebViewClient {
    final RegisterDealActivity activity;

    RegisterDealWebClient(RegisterDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        // Both finish and error dismiss the dialog, so a failed load does not leave it showing.
        activity.dismissProgressDialog();
    }

    @Override
    public final void onReceivedError(WebView webview, int i, String s, String s1) {
        super.onReceivedError(webview, i, s, s1);
        activity.dismissProgressDialog();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        // Every link loads into this same WebView, and returning true keeps other apps from
        // handling the URL.
        webview.loadUrl(s);
        return true;
    }
}

/*
 * Keeps every link the page follows inside the same WebView and closes the owning activity's
 * progress dialog both when a page finishes loading and when a load error is reported.
 */
package com.sy.shiye.st.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AboutUsWebViewClient extends WebViewClient
{
    final AboutUsActivity activity;
    
    AboutUsWebViewClient(final AboutUsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.activity.dismissProgressDialog();
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Loading the URL in this view and returning true keeps the system from handing the link
        // to another app.
        view.loadUrl(url);
        return true;
    }
    
    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        this.activity.dismissProgressDialog();
    }
}

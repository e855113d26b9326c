/*
 * WebView client for the help page. It keeps followed links in the same WebView and dismisses the
 * activity's progress dialog when loading ends, whether the page finished or failed.
 */
package com.sy.shiye.st.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HelpWebViewClient extends WebViewClient
{
    final HelpActivity activity;

    HelpWebViewClient(HelpActivity helpactivity)
    {
        activity = helpactivity;
    }

   @Override
   public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        super.onReceivedError(webview, i, s, s1);
        // Dismissing on error as well keeps the dialog from staying up after a failed load.
        activity.dismissProgressDialog();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        webview.loadUrl(s);
        return true;
    }

    @Override
    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        activity.dismissProgressDialog();
    }
}

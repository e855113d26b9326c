/*
 * WebView client for the company info page that keeps every link the page follows inside the same
 * WebView.
 */
package com.sy.shiye.st.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CompanyInfoWebViewClient extends WebViewClient
{
	final GeneralCompanyInfoActivity activity;

    CompanyInfoWebViewClient(GeneralCompanyInfoActivity generalcompanyinfoactivity)
    {
        activity = generalcompanyinfoactivity;
    }

    /**
     * Only the default behaviour runs here, so a load error does not change the activity.
     */
    @Override
    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        super.onReceivedError(webview, i, s, s1);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // Loading the URL here and returning true keeps the link out of other apps.
        webview.loadUrl(s);
        return true;
    }

    @Override
    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
    }
}

/*
 * Drives the web view activity's progress dialog and title bar. Each page start shows the dialog,
 * and both a finished page and a load error dismiss it. A load error shows the native title bar
 * and hides the WebView. When a finished page's title is wrapped in braces, the title goes to
 * executeLoadTask instead of revealing the title bar.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;

final class ThTypeWebViewClient extends WebViewClient {
  final MoneyLcThTypeActivity activity;

  ThTypeWebViewClient(MoneyLcThTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageStarted(WebView view, String url,
      Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.showProgressDialog("", "加载中...", true, true);
  }

  @Override
  public final void onReceivedError(WebView view,
      int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    // setLoaded shares the loaded flag that onPageFinished checks before calling executeLoadTask.
    MoneyLcThTypeActivity.setLoaded(activity);
    activity.closeButton.setImageResource(R.drawable.back_press_icon);
    activity.titleBar.setVisibility(View.VISIBLE);
    activity.webView.setVisibility(View.INVISIBLE);
    activity.webView.loadUrl("");
    activity.dismissProgressDialog();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view,
      String url) {
    return super.shouldOverrideUrlLoading(view, url);
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // A title that starts with "{" and ends with "}" is handed to executeLoadTask, and only while
    // loaded is false. Any other title, including an empty one, shows the native title bar.
    if ((CommonUtils.isEmpty(view.getTitle()))
        || (!view.getTitle().startsWith("{"))
        || (!view.getTitle().endsWith("}"))) {
      activity.closeButton.setImageResource(R.drawable.back_press_icon);
      activity.titleBar.setVisibility(View.VISIBLE);
    } else if (!activity.loaded) {
      MoneyLcThTypeActivity.executeLoadTask(activity, view.getTitle());
    }
    // The dialog is dismissed after every finished page, whichever branch ran above.
    activity.dismissProgressDialog();
  }
}

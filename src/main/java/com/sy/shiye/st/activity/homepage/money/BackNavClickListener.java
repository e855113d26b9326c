/*
 * Handles the web page activity's back control. A pageType of 1 closes the activity; any other
 * value reloads the stored url if one is set, or else steps back through WebView history, closing
 * when none is left.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class BackNavClickListener implements View.OnClickListener {
  final MoneyLcThTypeActivity activity;

  BackNavClickListener(MoneyLcThTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // pageType must be a numeric string, or parseInt throws here.
    if (Integer.parseInt(activity.pageType) != 1) {
      if (CommonUtils.isEmpty(activity.url)) {
        if (activity.webView.canGoBack())
          activity.webView.goBack();
        else
          activity.finish();
      } else {
        activity.loadUrl(activity.url);
      }
    } else {
      activity.finish();
    }
  }
}

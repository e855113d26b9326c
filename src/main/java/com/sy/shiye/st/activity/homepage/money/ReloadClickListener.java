/*
 * Reloads the web view activity's current page when its reload control is clicked, keeping the
 * same url.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.view.View;

/**
 * 
 * 刷新
 * 
 */
final class ReloadClickListener implements View.OnClickListener {
  final MoneyLcThTypeActivity activity;

  ReloadClickListener(MoneyLcThTypeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.webView.reload();
  }
}

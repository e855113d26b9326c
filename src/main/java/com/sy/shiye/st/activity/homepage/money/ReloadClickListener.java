package com.sy.shiye.st.activity.homepage.money;

import android.view.View;

/**
 * 
 * 刷新
 * 
 */
final class ReloadClickListener implements View.OnClickListener {
  final MoneyLcThTypeActivity activity;

  ReloadClickListener(MoneyLcThTypeActivity paramMoneyLcThTypeActivity) {
    this.activity = paramMoneyLcThTypeActivity;
  }

  @Override
  public final void onClick(View paramView) {
    // Reloads whatever page the web view currently shows, not activity.url.
    activity.webView.reload();
  }
}

/*
 * Starts a fresh data load of the money page each time the user pulls the swipe refresh layout
 * down.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 
 * 刷新
 * 
 */
final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MoneyLCActivity activity;

  RefreshListener(MoneyLCActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRefresh() {
    activity.loadData(true, false);
  }
}

/*
 * Pull-to-refresh hook for the equity view: each swipe calls loadData(true, false) on the view.
 */
package com.sy.shiye.st.view.usnews;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新时开始加载数据
 */
final class EquityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final USEquityView view;

    EquityRefreshListener(USEquityView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        view.loadData(true, false);
    }
}

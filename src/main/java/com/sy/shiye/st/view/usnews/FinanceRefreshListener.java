/*
 * Pull-to-refresh hook for the finance view: each swipe calls loadData(true, false) on the view.
 */
package com.sy.shiye.st.view.usnews;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新时开始加载数据
 */
final class FinanceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final USFinanceView view;

    FinanceRefreshListener(USFinanceView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        view.loadData(true, false);
    }
}

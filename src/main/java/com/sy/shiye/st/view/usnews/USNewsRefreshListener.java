/*
 * On pull-to-refresh, clears the view's cookie, resets page to 1 and reloads with loadData(true,
 * false), so loading restarts from the first page.
 */
package com.sy.shiye.st.view.usnews;

import android.support.v4.widget.SwipeRefreshLayout;

final class USNewsRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {
    final USNewsView usNewsView;

    USNewsRefreshListener(USNewsView usNewsView) {
        this.usNewsView = usNewsView;
    }

    @Override
    public final void onRefresh() {
        this.usNewsView.cookie = "";
        this.usNewsView.page = 1;
        this.usNewsView.loadData(true, false);
    }
}

/*
 * Reloads the news on pull to refresh with flags (true, false), the reverse of the retry
 * listener's.
 */
package com.sy.shiye.st.view.myattentionview;

import android.support.v4.widget.SwipeRefreshLayout;

/** 下拉刷新监听 */
final class CpNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyViewCpNewsView view;

    CpNewsRefreshListener(MyViewCpNewsView view) { this.view = view; }

    @Override
    public final void onRefresh() {
        view.loadNews(true, false);
    }
}

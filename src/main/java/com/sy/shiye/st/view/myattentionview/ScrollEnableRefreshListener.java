/*
 * Re-enables pull to refresh whenever the list reports its first item at the top. It never
 * disables refresh, and it ignores changes of scroll state.
 */
package com.sy.shiye.st.view.myattentionview;

import android.widget.AbsListView;

/** 滚动到顶部时使能刷新 */
final class ScrollEnableRefreshListener implements AbsListView.OnScrollListener {

    final MyViewCompanyView owner;

    ScrollEnableRefreshListener(MyViewCompanyView owner) { this.owner = owner; }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            owner.refreshLayout.setEnabled(true);
        }
    }
}

/*
 * Reloads industry data on pull to refresh, passing (true, false) to loadIndustryData.
 */
package com.sy.shiye.st.view.myattentionview;

import android.support.v4.widget.SwipeRefreshLayout;

/** 下拉刷新监听 */
final class IndustryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyViewIndustryView view;

    IndustryRefreshListener(MyViewIndustryView view) { this.view = view; }

    @Override
    public final void onRefresh() {
        view.loadIndustryData(true, false);
    }
}

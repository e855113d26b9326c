/*
 * Reloads the company list on pull to refresh with flags (true, false), unlike the (false, true)
 * used after an add or a cancel.
 */
package com.sy.shiye.st.view.myattentionview;

import android.support.v4.widget.SwipeRefreshLayout;

/** 下拉刷新监听 */
final class CompanyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MyViewCompanyView view;

    CompanyRefreshListener(MyViewCompanyView view) { this.view = view; }

    @Override
    public final void onRefresh() {
        view.loadCompanies(true, false);
    }
}

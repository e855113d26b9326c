/*
 * Pull-to-refresh handler for the General view: it calls loadData(true, false), so the callback
 * replaces rows through refreshList, which also stops the spinner.
 */
package com.sy.shiye.st.view.nonmoney;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 非货币基金概况列表下拉监听器
 */
final class GeneralViewRefreshListener implements
        SwipeRefreshLayout.OnRefreshListener {

    private final NonMoneyGeneralView owner;

    GeneralViewRefreshListener(final NonMoneyGeneralView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
    	owner.loadData(true, false);
    }
}

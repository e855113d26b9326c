/*
 * Pull-to-refresh listener for an IndustryValuetionView. Each swipe calls loadData with true and
 * false, the reverse of IndustryValuationClickListener.
 */
package com.sy.shiye.st.view.industry;

import android.support.v4.widget.SwipeRefreshLayout;

final class IndustryValuationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IndustryValuetionView view;
    
    IndustryValuationRefreshListener(IndustryValuetionView valuationView) {
        this.view = valuationView;
    }

    @Override
    public final void onRefresh() {
        this.view.loadData(true, false);
    }
}

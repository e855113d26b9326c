/*
 * Load-more for the history list. It adds one to pageNum before requesting, so getVipHistoryList
 * asks for the page after the one already shown.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import com.sy.shiye.st.ui.ActionCallback;

final class HistoryLoadMoreListener2 implements ActionCallback {
    final BigdataStockDetailHistoryActivity activity;

    HistoryLoadMoreListener2(BigdataStockDetailHistoryActivity bigdataStockDetailHistoryActivity) {
        this.activity = bigdataStockDetailHistoryActivity;
    }

    @Override
    public final void onComplete() {
        activity.pageNum = activity.pageNum + 1;
        activity.getVipHistoryList(false, false);
    }
}

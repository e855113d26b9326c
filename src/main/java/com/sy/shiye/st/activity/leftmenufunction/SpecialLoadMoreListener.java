/*
 * Load-more callback for SpecialActivity: it advances pageNum by one, then loads without refresh.
 * SpecialListResultHandler rolls pageNum back if that load fails.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class SpecialLoadMoreListener implements ActionCallback {
    final SpecialActivity activity;

    SpecialLoadMoreListener(SpecialActivity specialActivity) {
        this.activity = specialActivity;
    }

    @Override
    public final void onComplete() {
        this.activity.pageNum = this.activity.pageNum + 1;
        this.activity.loadData(false, false);
    }
}

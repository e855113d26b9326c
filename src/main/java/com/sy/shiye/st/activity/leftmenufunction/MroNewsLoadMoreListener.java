/*
 * When load-more fires, sets showType to "3" so MroNewsDataCallback appends the results, then
 * loads news with both flags false.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class MroNewsLoadMoreListener implements ActionCallback {

    final MroNewsActivity activity;

    MroNewsLoadMoreListener(MroNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.showType = "3";
        activity.loadNews(false, false);
    }
}

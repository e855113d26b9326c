/*
 * Load-more for AshareIndexNewsActivity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class NewsLoadListener implements ActionCallback {
    final AshareIndexNewsActivity activity;

    NewsLoadListener(AshareIndexNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // showType "2" is what NewsResultCallback checks to append rather than rebind.
        activity.showType = "2";
        activity.loadData(false, false);
    }
}

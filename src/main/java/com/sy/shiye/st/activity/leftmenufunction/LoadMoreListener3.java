/*
 * Fetches the next page when load-more completes. pageNum is bumped first, so ColumnListCallback
 * appends the reply because pageNum is above 1.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class LoadMoreListener3 implements ActionCallback {
    final SpecialListActivity activity;

    LoadMoreListener3(SpecialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.pageNum += 1;
        activity.loadList(false, false);
    }
}

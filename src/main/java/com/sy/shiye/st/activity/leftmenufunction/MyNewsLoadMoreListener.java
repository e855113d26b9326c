/*
 * Load-more trigger: increments pageNum so MyNewsListCallback treats the result as an appended
 * page, then loads news with both flags false.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class MyNewsLoadMoreListener implements ActionCallback {

    final MyNewsActivity activity;

    MyNewsLoadMoreListener(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.pageNum++;
        activity.loadNews(false, false);
    }
}

/*
 * Pull-up load handler for USNewsView: it sets page to 2 and requests a non-first page without an
 * alert.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.ui.ActionCallback;

// 上拉加载的listener
final class NewsLoadMoreListener implements ActionCallback {
    
    final USNewsView view;
    
    NewsLoadMoreListener(USNewsView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        view.page = 2;
        view.loadData(false, false);
    }
}

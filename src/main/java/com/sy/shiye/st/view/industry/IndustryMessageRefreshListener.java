/*
 * Pull-to-refresh listener for an IndustryMessageView. Each swipe calls the view's loadNews.
 */
package com.sy.shiye.st.view.industry;

import android.support.v4.widget.SwipeRefreshLayout;

final class IndustryMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final IndustryMessageView view;
    
    IndustryMessageRefreshListener(IndustryMessageView messageView) {
        this.view = messageView;
    }

    @Override
    public final void onRefresh() {
        this.view.loadNews();
    }
}

/*
 * Load-more callback that sets showType to "3", so NewsListCallback routes the reply to
 * onLoadMoreResult, then calls loadNews(false, false).
 */
package com.sy.shiye.st.activity;

final class NewsMoreLoadMoreListener implements com.sy.shiye.st.ui.ActionCallback {
    final NewsMoreActivity activity;

    NewsMoreLoadMoreListener(final NewsMoreActivity newsMoreActivity) {
        activity = newsMoreActivity;
    }

    @Override
    public final void onComplete() {
        activity.showType = "3";
        activity.loadNews(false, false);
    }
}

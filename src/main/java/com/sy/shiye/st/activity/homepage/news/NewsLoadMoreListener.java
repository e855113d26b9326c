package com.sy.shiye.st.activity.homepage.news;

/**
 * 新闻列表加载更多
 */
final class NewsLoadMoreListener implements com.sy.shiye.st.ui.ActionCallback {

    final AshareIndexNewsActivity activity;

    NewsLoadMoreListener(AshareIndexNewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Load-more sets showType "2" and leaves cookie as it is.
     */
    @Override
    public final void onComplete() {
        activity.showType = "2";
        activity.loadNews(false, false);
    }
}

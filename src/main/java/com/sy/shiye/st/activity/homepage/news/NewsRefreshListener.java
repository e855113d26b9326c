package com.sy.shiye.st.activity.homepage.news;

/**
 * 新闻列表刷新
 */
final class NewsRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    final AshareIndexNewsActivity activity;

    NewsRefreshListener(AshareIndexNewsActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-to-refresh sets showType "1" and clears cookie, so loading starts with no cursor.
     */
    @Override
    public final void onRefresh() {
        activity.showType = "1";
        activity.cookie = "";
        activity.loadNews(true, false);
    }
}

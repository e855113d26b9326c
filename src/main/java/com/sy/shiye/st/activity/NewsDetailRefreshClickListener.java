/*
 * Reloads the news comments through the activity on each click.
 */
package com.sy.shiye.st.activity;

import android.view.View;

/**
 * 刷新
 */
final class NewsDetailRefreshClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    NewsDetailRefreshClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadComments();
    }
}

/*
 * Reloads the news item's comments when its view is clicked, by calling the activity's
 * loadComments.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class NewsDetailRefreshListener implements View.OnClickListener {
    final USNewsDetailActivity activity;

    NewsDetailRefreshListener(USNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadComments();
    }
}

/*
 * Reloads the news detail when its view is clicked, using the same loadNewsDetail call that runs
 * after a comment is posted.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

    RefreshClickListener(HeadLineDetailActivity headLineDetailActivity) {
        this.activity = headLineDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loadNewsDetail();
    }
}

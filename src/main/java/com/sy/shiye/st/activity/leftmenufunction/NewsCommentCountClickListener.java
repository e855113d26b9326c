/*
 * Click handler that behaves the same as LikeClickListener by passing the click to a new instance
 * of it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class NewsCommentCountClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    NewsCommentCountClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new LikeClickListener(activity).onClick(v);
    }
}

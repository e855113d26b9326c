package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * Delegates a click on the comment count to a new CommentClickListener, so both controls open the
 * comment input the same way.
 */
final class CommentCountClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    CommentCountClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new CommentClickListener(activity).onClick(v);
    }
}

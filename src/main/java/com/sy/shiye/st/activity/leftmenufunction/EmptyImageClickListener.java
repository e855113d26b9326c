/*
 * A click calls the activity's loadComments to load the comments again; nothing else changes.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class EmptyImageClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    EmptyImageClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadComments();
    }
}

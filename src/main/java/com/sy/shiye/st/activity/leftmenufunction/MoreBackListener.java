/*
 * Back button handler for AshareIndexMoreActivity: it finishes the activity with the share_y close
 * and open animations.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

final class MoreBackListener implements View.OnClickListener {
    final AshareIndexMoreActivity activity;

    MoreBackListener(AshareIndexMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        // Called right after finish() so the override applies to this closing transition.
        activity.overridePendingTransition(R.anim.share_y_activity_close, R.anim.share_y_activity_open);
    }
}

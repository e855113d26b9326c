/*
 * Click handler for SpecialDetailActivity that retries by calling loadDetail again, the same
 * reload used after a comment is posted.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class SpecialRetryListener implements View.OnClickListener {
    final SpecialDetailActivity activity;

    SpecialRetryListener(SpecialDetailActivity specialDetailActivity) {
        this.activity = specialDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loadDetail();
    }
}

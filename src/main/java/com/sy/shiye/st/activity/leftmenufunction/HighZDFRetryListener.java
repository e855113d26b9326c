/*
 * Retry button handler that reloads HighZDFActivity's data with only the second flag set.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class HighZDFRetryListener implements View.OnClickListener {
    final HighZDFActivity activity;

    HighZDFRetryListener(final HighZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.loadData(false, true, false);
    }
}

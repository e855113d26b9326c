/*
 * Retry button handler that reloads HightRiseActivity's data with only the second flag set.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class HightRiseRetryListener implements View.OnClickListener {
    final HightRiseActivity activity;

    HightRiseRetryListener(final HightRiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.loadData(false, true, false);
    }
}

/*
 * Back button handler that closes HighZDFActivity and then sets the exit transition animations by
 * resource id.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class HighZDFBackListener implements View.OnClickListener {
    final HighZDFActivity activity;

    HighZDFBackListener(final HighZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968580, 2130968586);
    }
}

/*
 * Closes LowZDFActivity on a back click, passing two animation resource ids to
 * overridePendingTransition after finish so the exit uses them.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class LowZDFBackClickListener implements View.OnClickListener {

    final LowZDFActivity activity;

    LowZDFBackClickListener(LowZDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}

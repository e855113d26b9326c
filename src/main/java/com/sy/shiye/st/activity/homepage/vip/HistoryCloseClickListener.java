/*
 * Closes the history activity on click, then applies a custom pair of enter and exit animations in
 * place of the default transition.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;

final class HistoryCloseClickListener implements View.OnClickListener {
    final VipPolicyDetailHistoryActivity activity;

    HistoryCloseClickListener(VipPolicyDetailHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(2130968585, 2130968581);
    }
}

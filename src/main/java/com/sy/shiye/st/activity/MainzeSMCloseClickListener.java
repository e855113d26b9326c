/*
 * Finishes the MainzeSM screen on click, using its own pair of exit animation resources.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class MainzeSMCloseClickListener implements View.OnClickListener {
    final MainzeSMActivity activity;

    MainzeSMCloseClickListener(MainzeSMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}

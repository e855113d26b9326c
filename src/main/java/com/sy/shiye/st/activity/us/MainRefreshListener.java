package com.sy.shiye.st.activity.us;

import android.view.View;

/**
 * Delegates a click entirely to activity.refreshPage().
 */
final class MainRefreshListener implements View.OnClickListener {
    final USMainActivity activity;

    MainRefreshListener(USMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshPage();
    }
}

/*
 * Opens HistoryActivity from the main screen when its view is clicked, going through the shared
 * ActivityNav helper rather than a direct startActivity call.
 */
package com.sy.shiye.st.activity.us;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.HistoryActivity;
import com.sy.shiye.st.util.ActivityNav;

final class MainHistoryClickListener implements View.OnClickListener {
    final USMainActivity activity;

    MainHistoryClickListener(USMainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, HistoryActivity.class), false);
    }
}

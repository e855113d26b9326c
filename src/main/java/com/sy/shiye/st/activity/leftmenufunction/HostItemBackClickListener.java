/*
 * On back, saves the current textSizeSetting through SharedPrefsWriter under NEWS_TXT_FILE and
 * NEWS_TXT_SIZE, then finishes HostItemDetailActivity with a custom transition.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class HostItemBackClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    HostItemBackClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The setting is written before finish, so the size chosen through
        // HostItemTextSizeListener persists after the activity closes.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "NEWS_TXT_FILE", "NEWS_TXT_SIZE",
                activity.textSizeSetting);
        activity.finish();
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}

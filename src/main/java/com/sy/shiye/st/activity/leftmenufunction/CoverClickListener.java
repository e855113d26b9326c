/*
 * Dismisses the first-run cover image on the host detail screen. It stores 99 under
 * "FRIST_INDEX_7" in the "FRIST_TIME_INFO" preferences, then hides the cover.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.SharedPrefsWriter;

final class CoverClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    CoverClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPrefsWriter.putInt(activity.getApplicationContext(), "FRIST_TIME_INFO", "FRIST_INDEX_7", 99);
        activity.coverImage.setVisibility(View.GONE);
    }
}

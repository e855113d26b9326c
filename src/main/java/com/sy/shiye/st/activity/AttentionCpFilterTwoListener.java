/*
 * Click handler that sets the owning activity's pickingStart to 2 before it opens the date picker,
 * so the flag is already set when the picker shows.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class AttentionCpFilterTwoListener implements View.OnClickListener {
    final AttentionCpMoreNoticeActivity activity;

    AttentionCpFilterTwoListener(AttentionCpMoreNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.pickingStart = 2;
        this.activity.showDatePicker();
    }
}

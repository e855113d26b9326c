/*
 * Makes the start date the picker's target by setting dateTarget to 1 before opening the picker,
 * so the chosen date fills the start fields.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class NoticeStartDateClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeStartDateClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dateTarget = 1;
        activity.showDatePicker();
    }
}

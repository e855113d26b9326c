/*
 * Makes the end date the picker's target by setting dateTarget to 2 before opening the picker, so
 * the chosen date fills the end fields.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class NoticeEndDateClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeEndDateClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dateTarget = 2;
        activity.showDatePicker();
    }
}

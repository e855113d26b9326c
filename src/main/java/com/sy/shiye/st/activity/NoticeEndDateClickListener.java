package com.sy.shiye.st.activity;

import android.view.View;

final class NoticeEndDateClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeEndDateClickListener(NoticeActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.dateTarget = 2;
        activity.showDatePicker();
    }
}

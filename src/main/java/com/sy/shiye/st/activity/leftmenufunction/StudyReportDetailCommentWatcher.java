/*
 * Text watcher on the comment input. On each change it stores in the activity's pendingCount how
 * many of 200 characters are left, then sends message 1 to the activity's handler.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.text.Editable;
import android.text.TextWatcher;

final class StudyReportDetailCommentWatcher implements TextWatcher {
    StudyReportDetailCommentWatcher(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence != null) {
            // The count is untrimmed and can go negative: 230 characters gives 200 - 230 = -30.
            // The submit listener applies its own limit later.
            this.activity.pendingCount = 200 - charSequence.length();
            this.activity.handler.sendEmptyMessage(1);
        }
    }

    public final void afterTextChanged(Editable editable) {
    }
}

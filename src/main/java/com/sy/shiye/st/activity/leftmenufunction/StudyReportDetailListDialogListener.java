package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.FileGroupPicker;

final class StudyReportDetailListDialogListener implements View.OnClickListener {
    StudyReportDetailListDialogListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    public final void onClick(View view) {
        // Without a newsSubtitle the picker is not shown, so clicks before newsSubtitle is set are ignored.
        if (!CommonUtils.isEmpty(this.activity.newsSubtitle)) {
            new FileGroupPicker(this.activity, this.activity.newsSubtitle, 1);
        }
    }
}

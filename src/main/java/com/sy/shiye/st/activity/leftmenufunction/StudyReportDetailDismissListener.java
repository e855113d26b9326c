package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class StudyReportDetailDismissListener implements View.OnClickListener {
    StudyReportDetailDismissListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    /**
     * settingsDialog must already exist, since there is no null check before dismiss.
     */
    public final void onClick(View view) {
        this.activity.settingsDialog.dismiss();
    }
}

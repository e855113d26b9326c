package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class StudyReportDetailShowPopupListener implements View.OnClickListener {
    StudyReportDetailShowPopupListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    /**
     * showSettingsDialog is called only while settingsDialog is null. Later clicks reuse the existing
     * dialog.
     */
    public final void onClick(View view) {
        if (this.activity.settingsDialog != null) {
            this.activity.settingsDialog.show();
        } else {
            StudyReportDetailActivity.showSettingsDialog(this.activity);
        }
    }
}

package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class StudyReportDetailShowPopupListener implements View.OnClickListener {
    StudyReportDetailShowPopupListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    /**
     * createPopupDialog is called only while popupDialog is null. Later clicks reuse the existing
     * dialog.
     */
    public final void onClick(View view) {
        if (this.activity.popupDialog != null) {
            this.activity.popupDialog.show();
        } else {
            StudyReportDetailActivity.createPopupDialog(this.activity);
        }
    }
}

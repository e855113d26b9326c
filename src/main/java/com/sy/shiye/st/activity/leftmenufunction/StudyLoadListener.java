/*
 * When loading more completes, it sets showType to "3" and loads data without refresh;
 * StudyResultCallback treats showType "3" as an append.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class StudyLoadListener implements ActionCallback {
    final AshareIndexStudyReportActivity activity;

    StudyLoadListener(AshareIndexStudyReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.showType = "3";
        activity.loadData(false, false);
    }
}

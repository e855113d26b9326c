/*
 * Closes the study report screen and replaces the default exit transition with the two animation
 * resources given by raw id.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class StudyBackListener implements View.OnClickListener {
    final AshareIndexStudyReportActivity activity;

    StudyBackListener(AshareIndexStudyReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(2130968585, 2130968581);
    }
}

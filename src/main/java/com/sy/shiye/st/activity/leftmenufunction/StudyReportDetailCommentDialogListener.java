/*
 * On click, builds a ShareDialog2 from the activity and its newsSource. The dialog object is not
 * kept here.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog2;

final class StudyReportDetailCommentDialogListener implements View.OnClickListener {
    StudyReportDetailCommentDialogListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    public final void onClick(View view) {
        // An empty newsSource skips the dialog, so clicks before it is set do nothing.
        if (!CommonUtils.isEmpty(this.activity.newsSource)) {
            new ShareDialog2(this.activity, this.activity.newsSource);
        }
    }
}

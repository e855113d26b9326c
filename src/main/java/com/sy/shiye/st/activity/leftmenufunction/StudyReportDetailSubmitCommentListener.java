/*
 * Validates the trimmed comment text and passes it to StudyReportDetailActivity.submitComment.
 * When a check fails, it shows a short message chosen by that check instead.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class StudyReportDetailSubmitCommentListener implements View.OnClickListener {
    StudyReportDetailSubmitCommentListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    /**
     * Checks run in order: empty after trim, same as draftText, then over 200 chars. Only text
     * that passes all three is submitted.
     */
    public final void onClick(View view) {
        // Trimming first means input of only spaces counts as empty, and the length limit counts
        // the trimmed text only.
        String trim = this.activity.commentInput.getText().toString().trim();
        if (CommonUtils.isEmpty(trim)) {
            this.activity.showShortMsg("\u8bf7\u8f93\u5165\u8bc4\u8bba\u5185\u5bb9");
        } else if (!CommonUtils.isEmpty(this.activity.draftText) && this.activity.draftText.equals(trim)) {
            this.activity.showShortMsg("\u8bc4\u8bba\u5185\u5bb9\u91cd\u590d\uff0c\u8bf7\u7a0d\u540e\u5728\u8bc4\u8bba\u8be5\u5185\u5bb9");
        } else if (trim.length() > 200) {
            this.activity.showShortMsg("\u8bc4\u8bba\u5185\u5bb9\u4e0d\u80fd\u8d85\u8fc7200");
        } else {
            StudyReportDetailActivity.submitComment(this.activity, trim);
        }
    }
}

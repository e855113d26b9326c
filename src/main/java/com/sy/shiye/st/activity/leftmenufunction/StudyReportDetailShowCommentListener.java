package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class StudyReportDetailShowCommentListener implements View.OnClickListener {
    StudyReportDetailShowCommentListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    /**
     * Swaps the comment bar for the input row, then makes the edit box focusable and focuses it
     * before asking for the keyboard.
     */
    public final void onClick(View view) {
        this.activity.commentInputLayout.setVisibility(View.VISIBLE);
        this.activity.commentBarLayout.setVisibility(View.GONE);
        this.activity.commentEdit.setFocusableInTouchMode(true);
        this.activity.commentEdit.setFocusable(true);
        this.activity.commentEdit.requestFocus();
        this.activity.commentEdit.requestFocusFromTouch();
        // A failure to show the keyboard is ignored, so the title still changes below.
        try {
            ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.commentEdit, 1);
        } catch (Exception e) {
        }
        this.activity.titleView.setText("\u8bc4\u8bba");
    }
}

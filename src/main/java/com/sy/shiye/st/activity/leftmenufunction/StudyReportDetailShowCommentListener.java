/*
 * Opens the comment bar in place of popupBar, focuses commentInput and asks for the soft keyboard,
 * then sets commentHintText to a fixed string.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class StudyReportDetailShowCommentListener implements View.OnClickListener {
    StudyReportDetailShowCommentListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    public final void onClick(View view) {
        this.activity.commentBar.setVisibility(View.VISIBLE);
        this.activity.popupBar.setVisibility(View.GONE);
        // The input is made focusable before requestFocus, since a view that is not focusable
        // cannot take focus.
        this.activity.commentInput.setFocusableInTouchMode(true);
        this.activity.commentInput.setFocusable(true);
        this.activity.commentInput.requestFocus();
        this.activity.commentInput.requestFocusFromTouch();
        // Any failure showing the keyboard is ignored. The bar stays open either way and the hint
        // text is still set.
        try {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.commentInput, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
        }
        this.activity.commentHintText.setText("\u8bc4\u8bba");
    }
}

/*
 * Closes the comment bar. It hides the soft keyboard, clears focus from commentInput, then swaps
 * commentBar out for popupBar, undoing the show-comment listener.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class StudyReportDetailHideCommentListener implements View.OnClickListener {
    StudyReportDetailHideCommentListener(StudyReportDetailActivity studyReportActivity) {
        this.activity = studyReportActivity;
    }

    final StudyReportDetailActivity activity;

    public final void onClick(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when no view has focus. The catch keeps that failure
            // from stopping the focus clear and bar swap below.
            inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.commentInput.clearFocus();
        this.activity.commentBar.setVisibility(View.GONE);
        this.activity.popupBar.setVisibility(View.VISIBLE);
    }
}

package com.sy.shiye.st.activity.homepage.news;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 显示评论输入框
 */
final class ShowCommentInputListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    ShowCommentInputListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.commentInputLayout.setVisibility(View.VISIBLE);
        activity.commentBarLayout.setVisibility(View.GONE);
        // The view is made focusable in touch mode first, so the focus requests that follow can
        // take effect.
        activity.commentEdit.setFocusableInTouchMode(true);
        activity.commentEdit.setFocusable(true);
        activity.commentEdit.requestFocus();
        activity.commentEdit.requestFocusFromTouch();
        // Flag 1 is SHOW_IMPLICIT. Any failure showing the keyboard is ignored, and the title is
        // still set.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.commentEdit, 1);
        } catch (Exception e) {
        }
        activity.commentTitle.setText("评论");
    }
}

/*
 * Swaps the settings bar for the comment input, focuses the edit text, asks for the soft keyboard
 * and titles the area 评论. HideCommentInputListener and CommentPostCallback reverse the swap.
 */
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
        activity.commentView.setVisibility(View.VISIBLE);
        activity.settingsView.setVisibility(View.GONE);
        // Both focus flags are set first, because requestFocus does not move focus to a view that
        // is not focusable.
        activity.commentEditText.setFocusableInTouchMode(true);
        activity.commentEditText.setFocusable(true);
        activity.commentEditText.requestFocus();
        activity.commentEditText.requestFocusFromTouch();
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            // Flag 1 is SHOW_IMPLICIT. Any failure here is swallowed, and the title still updates.
            imm.showSoftInput(activity.commentEditText, 1);
        } catch (Exception e) {
        }
        activity.commentTitleView.setText("评论");
    }
}

/*
 * Click listener that opens the comment editor: it swaps the comment bar for the input bar, makes
 * commentInput focusable, focuses it, requests the soft keyboard and sets the hint text.
 * HideCommentInputListener and a successful post reverse the swap.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowCommentInputListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    ShowCommentInputListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        activity.inputBar.setVisibility(View.VISIBLE);
        activity.commentBar.setVisibility(View.GONE);
        activity.commentInput.setFocusableInTouchMode(true);
        activity.commentInput.setFocusable(true);
        activity.commentInput.requestFocus();
        activity.commentInput.requestFocusFromTouch();
        // Any exception from the keyboard request is ignored, leaving the input bar open even when
        // no keyboard appears.
        try {
            ((InputMethodManager) activity.getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.commentInput,
                    InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception exception) {
        }
        activity.hintText.setText("评论");
    }
}

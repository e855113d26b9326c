/*
 * Enters comment-entry mode. It shows the input bar in place of the comment header, makes
 * commentInput focusable and focused, asks for the soft keyboard and sets the counter label.
 * HideCommentInputListener3 undoes the swap.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowCommentInputListener3 implements View.OnClickListener {
    final SpecialDetailActivity activity;

    ShowCommentInputListener3(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.commentInputBar.setVisibility(View.VISIBLE);
        activity.commentHeader.setVisibility(View.GONE);
        // Focusability is set before both focus requests, because requestFocus has no effect on a
        // view that cannot take focus.
        activity.commentInput.setFocusableInTouchMode(true);
        activity.commentInput.setFocusable(true);
        activity.commentInput.requestFocus();
        activity.commentInput.requestFocusFromTouch();
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.commentInput, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ignored) {
        }
        activity.commentCountView.setText("评论");
    }
}

/*
 * Opens the comment input: shows the comment bar in place of the toolbar, moves focus into the
 * input and asks for the soft keyboard, then sets the reply label to 评论.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** 显示评论输入框按钮 */
final class ShowCommentInputListener2 implements View.OnClickListener {
    ShowCommentInputListener2(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onClick(View v) {
        activity.commentBar.setVisibility(View.VISIBLE);
        activity.toolbarView.setVisibility(View.GONE);
        // The input is made focusable in touch mode before focus is requested, since requestFocus
        // fails on a view that cannot take focus.
        activity.commentInput.setFocusableInTouchMode(true);
        activity.commentInput.setFocusable(true);
        activity.commentInput.requestFocus();
        activity.commentInput.requestFocusFromTouch();
        // A failure to show the keyboard is ignored so the label update still runs.
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.commentInput, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {

        }
        activity.replyCountView.setText("评论");
    }
}

/*
 * Closes the comment input: hides the soft keyboard, clears focus from the input and swaps the
 * comment bar back for the toolbar, the reverse of ShowCommentInputListener2.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** 隐藏评论输入框按钮 */
final class HideCommentInputListener2 implements View.OnClickListener {
    HideCommentInputListener2(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // The keyboard is hidden only when some view holds focus, since the window token comes
        // from the focused view.
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        activity.commentInput.clearFocus();
        activity.commentBar.setVisibility(View.GONE);
        activity.toolbarView.setVisibility(View.VISIBLE);
    }
}

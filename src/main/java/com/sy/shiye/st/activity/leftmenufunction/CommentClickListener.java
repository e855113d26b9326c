/*
 * Opens the comment input on the host detail screen. It shows the input bar in place of the
 * comment bar, gives the field focus, asks for the soft keyboard and sets the hint text.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CommentClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    CommentClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.inputBar.setVisibility(View.VISIBLE);
        activity.commentBar.setVisibility(View.GONE);
        // Both focusable flags are set before requestFocus, because a view that cannot take focus
        // ignores focus requests.
        activity.commentInput.setFocusableInTouchMode(true);
        activity.commentInput.setFocusable(true);
        activity.commentInput.requestFocus();
        activity.commentInput.requestFocusFromTouch();
        // Any error while showing the keyboard is swallowed, and the bar stays open either way.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.commentInput,
                    InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
        }
        // The hint is the Chinese word for "comment".
        activity.inputHintText.setText("评论");
    }
}

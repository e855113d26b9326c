/*
 * Click handler on the news detail screen that opens comment entry. NewsCommentCountClickListener
 * reuses it, and NewsAttachClickListener undoes it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class LikeClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    LikeClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The reply bar replaces the comment bar.
        activity.replyBar.setVisibility(View.VISIBLE);
        activity.commentBar.setVisibility(View.GONE);
        // The input must be focusable in touch mode, or requestFocus from a tap would not move
        // focus to it.
        activity.commentInput.setFocusableInTouchMode(true);
        activity.commentInput.requestFocus();
        // A failure to show the keyboard is swallowed, so the hint below is still set.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.commentInput,
                    InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
        }
        activity.replyHint.setText("评论");
    }
}

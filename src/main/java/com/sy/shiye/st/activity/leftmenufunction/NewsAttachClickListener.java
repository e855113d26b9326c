/*
 * Click handler that closes comment entry on the news detail screen, undoing what
 * LikeClickListener sets up.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class NewsAttachClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    NewsAttachClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A failure to hide the keyboard is only logged, so the focus clear and bar swap below
        // still happen.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Focus is cleared so the hidden input does not keep the keyboard target.
        activity.commentInput.clearFocus();
        // The reply bar gives way to the comment bar again.
        activity.replyBar.setVisibility(View.GONE);
        activity.commentBar.setVisibility(View.VISIBLE);
    }
}

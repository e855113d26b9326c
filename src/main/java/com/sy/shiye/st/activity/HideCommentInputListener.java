/*
 * Click listener that closes the comment editor. It hides the soft keyboard, clears the input's
 * focus and swaps the input bar back for the comment bar, reversing ShowCommentInputListener.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideCommentInputListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    HideCommentInputListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        // Guarded because getCurrentFocus returns null when no view has focus, and the token
        // lookup would then fail.
        if (activity.getCurrentFocus() != null)
            ((InputMethodManager) activity.getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        activity.commentInput.clearFocus();
        activity.inputBar.setVisibility(View.GONE);
        activity.commentBar.setVisibility(View.VISIBLE);
    }
}

package com.sy.shiye.st.activity.homepage.news;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 隐藏评论输入框
 */
final class HideCommentInputListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    HideCommentInputListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The window token comes from getCurrentFocus, so a focused view is expected. Then the input area swaps back to the comment bar.
     */
    @Override
    public final void onClick(View view) {
        if (activity.getCurrentFocus() != null)
            ((InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.commentEditText.clearFocus();
        activity.commentView.setVisibility(View.GONE);
        activity.settingsView.setVisibility(View.VISIBLE);
    }
}

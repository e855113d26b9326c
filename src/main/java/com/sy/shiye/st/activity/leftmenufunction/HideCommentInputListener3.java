/*
 * Leaves comment-entry mode. It hides the soft keyboard, clears focus from commentInput and swaps
 * the input bar back for the comment header, undoing ShowCommentInputListener3.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideCommentInputListener3 implements View.OnClickListener {
    final SpecialDetailActivity activity;

    HideCommentInputListener3(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // getCurrentFocus returns null when nothing has focus. The exception is caught so the view
        // swap below still runs.
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.commentInput.clearFocus();
        activity.commentInputBar.setVisibility(View.GONE);
        activity.commentHeader.setVisibility(View.VISIBLE);
    }
}

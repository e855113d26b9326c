/*
 * Handles the server reply to a posted comment. When code is 1 it clears the input, hides the
 * keyboard, swaps the comment bar back for the toolbar, reloads the detail and remembers the
 * posted text; otherwise it shows msgtxt.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

/** 发送评论回调 */
final class CommentSubmitCallback implements MapConsumer {
    CommentSubmitCallback(MyNewsDetailActivity activity, String contentText) {
        this.activity = activity;
        this.contentText = contentText;
    }

    final MyNewsDetailActivity activity;
    private final String contentText;
    @Override
    public void accept(HashMap hashMap) {
        try {
            // A missing or non-numeric code throws and is only logged, so nothing on screen
            // changes.
            if (Integer.parseInt((String) hashMap.get("code")) == 1) {
                activity.commentInput.setText("");
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                activity.commentInput.clearFocus();
                activity.commentBar.setVisibility(View.GONE);
                activity.toolbarView.setVisibility(View.VISIBLE);
                activity.loadDetail();
                // commentText is what PostCommentClickListener compares against to refuse posting
                // the same text twice in a row.
                activity.commentText = contentText;
            } else {
                activity.showShortMsg((String) hashMap.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles the server reply to a posted comment. A code of "1" clears and closes the input area,
 * hides the keyboard, reloads the detail and records the sent text; any other code shows the
 * reply's msgtxt.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

/**
 * 评论发送结果处理
 */
final class CommentPostCallback implements com.sy.shiye.st.util.MapConsumer {

    final AShareIndexNewsDetailActivity activity;
    private final String commentText;

    CommentPostCallback(AShareIndexNewsDetailActivity activity, String commentText) {
        this.activity = activity;
        this.commentText = commentText;
    }

    @Override
    public final void accept(HashMap resultMap) {
        try {
            // The code arrives as a string. A missing or non-numeric value makes parseInt throw,
            // and the catch below only logs it.
            if (Integer.parseInt((String) resultMap.get("code")) == 1) {
                activity.commentEditText.setText("");
                ((InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                activity.commentEditText.clearFocus();
                activity.commentView.setVisibility(View.GONE);
                activity.settingsView.setVisibility(View.VISIBLE);
                activity.loadDetail();
                // Kept so that SubmitCommentListener can refuse the same text as a repeat on the
                // next submit.
                activity.lastComment = commentText;
            } else {
                activity.showShortMsg((String) resultMap.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

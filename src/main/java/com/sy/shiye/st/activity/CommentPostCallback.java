/*
 * Handles the server reply after a comment is posted from the news detail screen. A LOGINCALLBACK
 * of "606" makes it send the same comment again through submitComment. A code of 1 resets the
 * input bar, reloads comments and stores the text in activity.mark, so SubmitCommentListener can
 * reject an identical repost. Any other code shows the server's msgtxt.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

final class CommentPostCallback implements com.sy.shiye.st.util.MapConsumer {
    final NewsDetailActivity activity;
    private final String comment;

    CommentPostCallback(final NewsDetailActivity newsDetailActivity,
                        final String mark) {
        activity = newsDetailActivity;
        comment = mark;
    }

    @Override
    public final void accept(final HashMap hashMap) {
        try {
            // When LOGINCALLBACK is absent, equals is false and control falls through to the code
            // check, which also still runs if this check throws.
            if ("606".equals((String) hashMap.get("LOGINCALLBACK"))) {
                NewsDetailActivity.submitComment(activity, comment);
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // parseInt throws on a missing or non-numeric code, and the catch below only logs it,
            // so the screen stays unchanged and no message appears.
            if (Integer.parseInt((String) hashMap.get("code")) == 1) {
                activity.commentInput.setText("");
                ((InputMethodManager) activity.getSystemService(
                        android.content.Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                activity.commentInput.clearFocus();
                activity.inputBar.setVisibility(View.GONE);
                activity.commentBar.setVisibility(View.VISIBLE);
                activity.loadComments();
                // Recorded only on success, so a failed post can be retried with the same text.
                activity.mark = comment;
                return;
            } else {
                activity.showShortMsg((String) hashMap.get("msgtxt"));
                return;
            }
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }
}

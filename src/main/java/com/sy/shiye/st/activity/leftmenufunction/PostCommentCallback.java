/*
 * Handles the server's answer to posting a comment from StairsDetailActivity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class PostCommentCallback implements MapConsumer {
    final StairsDetailActivity activity;
    private final String comment;

    PostCommentCallback(StairsDetailActivity activity, String comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void accept(HashMap result) {
        // Any code other than "1" shows the server's msgtxt and leaves the input and state
        // untouched for another try.
        if (!"1".equals(result.get("code"))) {
            activity.showShortMsg((String) result.get("msgtxt"));
            return;
        }
        // On success the input is emptied, the keyboard is hidden and focus is dropped.
        activity.inputEdit.setText("");
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        activity.inputEdit.clearFocus();
        // The posted text is kept in draft.
        activity.draft = comment;
        // atUserIds and atNames are both emptied, so the next comment starts with neither.
        activity.atUserIds.clear();
        activity.atNames.clear();
        // commentType, cuserId and clickFlag go back to "1", "" and "1" before the comment list is
        // reloaded.
        activity.commentType = "1";
        activity.cuserId = "";
        activity.clickFlag = "1";
        // markRpChanged runs before loadComments.
        StairsDetailActivity.markRpChanged(activity);
        activity.loadComments();
    }
}

/*
 * Handles the server's reply to a posted comment on the news detail screen. A code of 1 clears and
 * unfocuses the input, hides the keyboard, swaps the reply bar for the comment bar and reloads the
 * comments. Any other code shows the reply's msgtxt.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class CommentPostListener implements MapConsumer {
    final AShareIndexNewsDetailActivity activity;
    private final String comment;

    CommentPostListener(AShareIndexNewsDetailActivity activity, String comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void accept(HashMap map) {
        // A missing or non-numeric code makes parseInt throw. The exception is logged, and neither
        // the success steps nor the message run.
        try {
            if (Integer.parseInt((String) map.get("code")) == 1) {
                activity.commentInput.setText("");
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.commentInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                activity.commentInput.clearFocus();
                activity.replyBar.setVisibility(View.GONE);
                activity.commentBar.setVisibility(View.VISIBLE);
                // The comments are reloaded only after the input is reset, so the new list appears
                // with the comment bar showing.
                activity.loadComments();
                return;
            }
            activity.showShortMsg((String) map.get("msgtxt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles the server reply to a submitted comment. When the reply code is 1 it resets the comment
 * input, swaps the input bar back to the comment bar and reloads the news detail. Otherwise it
 * shows the server's message text.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class CommentSubmitCallback3 implements MapConsumer {
    final HeadLineDetailActivity activity;
    private final String content;

    /**
     * content is the comment text that was submitted; it is kept so that it can be stored on the
     * activity after a successful reply.
     */
    CommentSubmitCallback3(HeadLineDetailActivity headLineDetailActivity, String content) {
        this.activity = headLineDetailActivity;
        this.content = content;
    }

    @Override
    public final void accept(HashMap hashMap) {
        try {
            // A missing or non-numeric "code" makes parseInt throw; the catch below only prints
            // that exception, so no message is shown.
            if (Integer.parseInt((String) hashMap.get("code")) == 1) {
                this.activity.commentInput.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden using the window token of whichever view has focus,
                // before focus is cleared on the next line.
                inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                this.activity.commentInput.clearFocus();
                this.activity.inputBar.setVisibility(View.GONE);
                this.activity.commentBar.setVisibility(View.VISIBLE);
                this.activity.loadNewsDetail();
                this.activity.commentDraft = this.content;
                return;
            }
            // Any code other than 1 lands here, and the server-supplied "msgtxt" is shown as a
            // short message.
            this.activity.showShortMsg((String) hashMap.get("msgtxt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

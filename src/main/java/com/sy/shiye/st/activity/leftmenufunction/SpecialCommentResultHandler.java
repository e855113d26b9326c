/*
 * Handles the reply to posting a comment on SpecialDetailActivity. A code of 1 clears and hides
 * the input bar, hides the keyboard, brings back the comment header, reloads the detail and stores
 * the text given at construction as replyTarget. Any other code shows the server's msgtxt.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class SpecialCommentResultHandler implements MapConsumer {
    final SpecialDetailActivity activity;
    private final String pendingText;

    SpecialCommentResultHandler(SpecialDetailActivity specialDetailActivity, String pendingText) {
        this.activity = specialDetailActivity;
        this.pendingText = pendingText;
    }

    @Override
    public final void accept(HashMap hashMap) {
        try {
            // A missing or non-numeric code makes parseInt throw, which is caught and only logged,
            // so no message is shown.
            if (Integer.parseInt((String) hashMap.get("code")) == 1) {
                this.activity.commentInput.setText("");
                ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                this.activity.commentInput.clearFocus();
                this.activity.commentInputBar.setVisibility(View.GONE);
                this.activity.commentHeader.setVisibility(View.VISIBLE);
                this.activity.loadDetail();
                this.activity.replyTarget = this.pendingText;
                return;
            }
            this.activity.showShortMsg((String) hashMap.get("msgtxt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

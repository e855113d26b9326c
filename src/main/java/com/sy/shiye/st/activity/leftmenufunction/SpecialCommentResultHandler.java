package com.sy.shiye.st.activity.leftmenufunction;

import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class SpecialCommentResultHandler implements MapConsumer {
    final SpecialDetailActivity activity;
    private final String pendingText;

    SpecialCommentResultHandler(SpecialDetailActivity specialDetailActivity, String str) {
        this.activity = specialDetailActivity;
        this.pendingText = str;
    }

    @Override
    public final void accept(HashMap hashMap) {
        try {
            // A missing or non-numeric code throws and is caught, so neither branch runs.
            if (Integer.parseInt((String) hashMap.get("code")) == 1) {
                this.activity.commentInput.setText("");
                ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
                this.activity.commentInput.clearFocus();
                this.activity.commentInputBar.setVisibility(8);
                this.activity.commentHeader.setVisibility(0);
                this.activity.loadDetail();
                // replyTarget is updated only after a successful post.
                this.activity.replyTarget = this.pendingText;
                return;
            }
            this.activity.showShortMsg((String) hashMap.get("msgtxt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

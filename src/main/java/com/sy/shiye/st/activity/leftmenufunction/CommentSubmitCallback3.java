package com.sy.shiye.st.activity.leftmenufunction;

import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class CommentSubmitCallback3 implements MapConsumer {
    final HeadLineDetailActivity this$0;
    private final String val$content;

    CommentSubmitCallback3(HeadLineDetailActivity headLineDetailActivity, String content) {
        this.this$0 = headLineDetailActivity;
        this.val$content = content;
    }

    @Override // com.sy.shiye.st.util.MapConsumer
    public final void accept(HashMap hashMap) {
        try {
            // A missing or non-numeric code throws and is only printed, so no message is shown.
            if (Integer.parseInt((String) hashMap.get("code")) == 1) {
                this.this$0.commentInput.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) this.this$0.getSystemService("input_method");
                // If nothing has focus, getCurrentFocus() returns null and this throws, which
                // skips the remaining steps.
                inputMethodManager.hideSoftInputFromWindow(this.this$0.getCurrentFocus().getWindowToken(), 2);
                this.this$0.commentInput.clearFocus();
                this.this$0.inputBar.setVisibility(8);
                this.this$0.commentBar.setVisibility(0);
                this.this$0.loadNewsDetail();
                // The sent text is kept in commentDraft only after a successful post.
                this.this$0.commentDraft = this.val$content;
                return;
            }
            this.this$0.showShortMsg((String) hashMap.get("msgtxt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

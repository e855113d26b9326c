/*
 * Tracks how many characters are left in the news comment box.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.text.Editable;
import android.text.TextWatcher;

final class NewsCommentTextWatcher implements TextWatcher {
    final AShareIndexNewsDetailActivity activity;

    NewsCommentTextWatcher(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // Example: 35 characters leave 165. More than 200 gives a negative count, and
            // NewsSendClickListener also rejects such text.
            activity.textSize = 200 - s.length();
            // Only the empty message 1 is posted. The count travels through the textSize field,
            // not the message.
            activity.uiHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}

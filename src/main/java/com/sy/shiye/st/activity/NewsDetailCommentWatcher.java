/*
 * Counts the characters left in the comment box. On each text change it sets pageIndex to 200
 * minus the text length and posts message 1, which NewsDetailMessageHandler shows as a label.
 */
package com.sy.shiye.st.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 评论监听
 */
final class NewsDetailCommentWatcher implements TextWatcher {
    final NewsDetailActivity activity;

    NewsDetailCommentWatcher(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        }

        String text = "count = " + count;
        // For example, 30 characters gives 170; text longer than 200 gives a negative number.
        activity.pageIndex = (200 - s.length());
        activity.handler.sendEmptyMessage(1);

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}

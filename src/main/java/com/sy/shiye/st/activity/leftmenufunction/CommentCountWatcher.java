/*
 * Tracks how many comment characters remain as the user types, storing the count on the activity
 * and asking its handler to refresh the display.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.text.Editable;
import android.text.TextWatcher;

/** 评论字数统计 */
final class CommentCountWatcher implements TextWatcher {
    CommentCountWatcher(MyNewsDetailActivity activity) {
        this.activity = activity;
    }

    final MyNewsDetailActivity activity;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String temp = "count = " + count;
            // 还可以输入多少字
            activity.paragraphIndex = 200 - s.length();
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

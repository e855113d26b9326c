/*
 * Tracks how many of 200 comment characters remain as the user types. On each change it stores 200
 * minus the text length in commentCount and sends what 1 to the activity's handler. For example,
 * 35 characters leave 165, and text over 200 gives a negative count.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentWatcher implements TextWatcher {
    final SpecialDetailActivity activity;

    CommentWatcher(SpecialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            activity.commentCount = 200 - s.length();
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}

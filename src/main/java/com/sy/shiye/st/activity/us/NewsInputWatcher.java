/*
 * Tracks how many characters the comment box still allows and asks the activity's handler to
 * redraw the count after each edit.
 */
package com.sy.shiye.st.activity.us;

import android.text.Editable;
import android.text.TextWatcher;

final class NewsInputWatcher implements TextWatcher {
    final USNewsDetailActivity activity;

    NewsInputWatcher(USNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        }
        String message = "count = " + count;
        // remaining characters out of a 200 limit
        activity.commentCount = 200 - s.length();
        activity.handler.sendEmptyMessage(1);

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

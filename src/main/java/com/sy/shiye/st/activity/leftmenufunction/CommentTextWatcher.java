/*
 * Tracks how many characters the host detail comment can still take and signals the activity's
 * handler after each change.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentTextWatcher implements TextWatcher {
    final HostItemDetailActivity activity;

    CommentTextWatcher(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            // Characters left under a 200 cap; for example, 35 typed gives 165, and 210 gives -10.
            // It is stored before message 1 is sent, so the handler reads the new value.
            activity.count = 200 - s.length();
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}

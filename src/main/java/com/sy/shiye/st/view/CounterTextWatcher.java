/*
 * Text watcher that shows the length of the new group name in a counter view after each change;
 * the before and after callbacks do nothing.
 */
package com.sy.shiye.st.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class CounterTextWatcher implements TextWatcher {
    final FileGroupPicker owner;

    private final TextView num;

    CounterTextWatcher(FileGroupPicker owner, TextView num) {
        this.owner = owner;
        this.num = num;
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start,
                    final int before, final int count) {
        // The length counts chars of the whole current text, so typing "abc" shows "3/10"; the
        // "/10" part is fixed text.
        num.setText(s.length() + "/10");
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start,
                    final int count, final int after) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }
}

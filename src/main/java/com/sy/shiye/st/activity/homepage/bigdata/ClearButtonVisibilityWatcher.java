/*
 * Shows the given clear button while the watched text is non-empty, and hides it with GONE, so it
 * takes no layout space, once the text is empty.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

final class ClearButtonVisibilityWatcher implements TextWatcher {
    final BigDataCreateOwnPolicyActivity activity;
    private final ImageButton button;

    ClearButtonVisibilityWatcher(BigDataCreateOwnPolicyActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, whether typed, pasted or set by code, and only the new length
        // matters; start, before and count are ignored.
        if (s.length() != 0) {
            this.button.setVisibility(View.VISIBLE);
        } else {
            this.button.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}

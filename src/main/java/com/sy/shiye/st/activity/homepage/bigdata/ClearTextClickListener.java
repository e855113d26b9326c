/*
 * Empties the given emoji edit text when the attached view is clicked. setText triggers that
 * field's TextWatchers, so any watcher that reacts to empty text runs next.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;

final class ClearTextClickListener implements View.OnClickListener {
    final BigDataCreateOwnPolicyActivity activity;
    private final EmojiconEditText editText;

    ClearTextClickListener(BigDataCreateOwnPolicyActivity activity, EmojiconEditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        this.editText.setText("");
    }
}

/*
 * When the dialog is dismissed, moves focus back to the given edit text. It then hides the soft
 * keyboard using the window token of whatever view currently has focus in the activity.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.sy.shiye.st.ui.library_emoji.EmojiconEditText;

final class DialogDismissKeyboardListener implements DialogInterface.OnDismissListener {
    final BigDataCreateOwnPolicyActivity activity;
    private final EmojiconEditText editText;

    DialogDismissKeyboardListener(BigDataCreateOwnPolicyActivity activity, EmojiconEditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any exception here is swallowed, including the one raised when getCurrentFocus returns
        // null, so none escapes from the dismiss callback.
        try {
            this.editText.setFocusable(true);
            this.editText.setFocusableInTouchMode(false);
            this.editText.requestFocus();
            this.editText.requestFocusFromTouch();
            ((InputMethodManager) this.activity.getSystemService("input_method"))
                .hideSoftInputFromWindow(this.activity.getCurrentFocus().getApplicationWindowToken(), 0);
        } catch (Exception e) { }
    }
}

/*
 * On click, hides the soft keyboard if the input method is active, then dismisses the dialog.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardDismissListener implements View.OnClickListener {
    final BigDataCreateOwnPolicyActivity activity;
    private final Dialog dialog;

    HideKeyboardDismissListener(BigDataCreateOwnPolicyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Failures in the keyboard step, such as getCurrentFocus returning null, are swallowed, so
        // the dialog is still dismissed below.
        try {
            InputMethodManager imm = (InputMethodManager) this.activity.getApplicationContext().getSystemService("input_method");
            if (imm.isActive()) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
                imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) { }
        this.dialog.dismiss();
    }
}

/*
 * Toggles the new-password field between masked and visible text and swaps the toggle icon to
 * match.
 */
package com.sy.shiye.st.activity;

import android.text.InputType;
import android.view.View;

import com.sy.shiye.st.R;

final class ConfirmPwdVisibilityListener implements View.OnClickListener {
    final ChangePsActivity activity;

    ConfirmPwdVisibilityListener(ChangePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the exact masked combination counts as hidden. Any other input type, including one
        // with extra flags, is treated as visible and switched to masked.
        if (activity.newPasswordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.newPasswordToggle.setImageResource(R.drawable.shuruyincang);
        } else {
            activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.newPasswordToggle.setImageResource(R.drawable.shuruyincang2);
        }
        // The cursor is placed after the last character so typing continues at the end after the
        // switch.
        activity.newPasswordEdit.setSelection(activity.newPasswordEdit.getText().length());
    }
}

/*
 * Switches the old-password field on ChangePsActivity between masked and visible text, and swaps
 * the toggle icon to match.
 */
package com.sy.shiye.st.activity;

import android.text.InputType;
import android.view.View;

import com.sy.shiye.st.R;

final class PwdVisibilityListener implements View.OnClickListener {
    final ChangePsActivity activity;

    PwdVisibilityListener(ChangePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the exact masked type TEXT|PASSWORD counts as hidden; any other input type,
        // including the visible one, switches back to masked.
        if (activity.oldPasswordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            activity.oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.oldPasswordToggle.setImageResource(R.drawable.shuruyincang);
        } else {
            activity.oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.oldPasswordToggle.setImageResource(R.drawable.shuruyincang2);
        }
        // Keeps the cursor at the end of the typed text after the input type is replaced.
        activity.oldPasswordEdit.setSelection(activity.oldPasswordEdit.getText().length());
    }
}

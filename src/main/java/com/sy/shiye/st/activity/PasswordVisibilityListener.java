package com.sy.shiye.st.activity;

import android.text.InputType;
import android.view.View;

import com.sy.shiye.st.R;

final class PasswordVisibilityListener implements View.OnClickListener {
    final RegisterActivity activity;

    PasswordVisibilityListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.codeEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            // A password type means the text is hidden, so it switches to visible and the icon
            // becomes shuruyincang.
            activity.codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.showPwdIcon.setImageResource(R.drawable.shuruyincang);
            // Keeps the cursor at the end of the text after the input type changes.
            activity.codeEdit.setSelection(activity.codeEdit.getText().length());
        } else {
            // Any other type is treated as visible and switched back to hidden.
            activity.codeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.codeEdit.setSelection(activity.codeEdit.getText().length());
            activity.showPwdIcon.setImageResource(R.drawable.shuruyincang2);
            return;
        }
    }
}

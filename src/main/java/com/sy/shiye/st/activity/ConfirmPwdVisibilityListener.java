package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class ConfirmPwdVisibilityListener implements View.OnClickListener {
    final ChangePsActivity activity;

    ConfirmPwdVisibilityListener(ChangePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.newPasswordEdit.getInputType() == 129) {
            activity.newPasswordEdit.setInputType(145);
            activity.newPasswordToggle.setImageResource(R.drawable.shuruyincang);
        } else {
            activity.newPasswordEdit.setInputType(129);
            activity.newPasswordToggle.setImageResource(R.drawable.shuruyincang2);
        }
        activity.newPasswordEdit.setSelection(activity.newPasswordEdit.getText().length());
    }
}

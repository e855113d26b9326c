package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.R;

final class PwdVisibilityListener implements View.OnClickListener {
    final ChangePsActivity activity;

    PwdVisibilityListener(ChangePsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.oldPasswordEdit.getInputType() == 129) {
            activity.oldPasswordEdit.setInputType(145);
            activity.oldPasswordToggle.setImageResource(R.drawable.shuruyincang);
        } else {
            activity.oldPasswordEdit.setInputType(129);
            activity.oldPasswordToggle.setImageResource(R.drawable.shuruyincang2);
        }
        activity.oldPasswordEdit.setSelection(activity.oldPasswordEdit.getText().length());
    }
}

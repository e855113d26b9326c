package com.sy.shiye.st.activity;

import android.view.View;

final class OwnPolicyDialogCloseListener implements View.OnClickListener {
    final BigDataOwnPolicyActivity activity;

    OwnPolicyDialogCloseListener(BigDataOwnPolicyActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.editDialog.dismiss();
    }
}

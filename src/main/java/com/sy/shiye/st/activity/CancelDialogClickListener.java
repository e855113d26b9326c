package com.sy.shiye.st.activity;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {
    final BigDataOwnActivity activity;

    CancelDialogClickListener(BigDataOwnActivity activity0) {
        activity = activity0;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }
}

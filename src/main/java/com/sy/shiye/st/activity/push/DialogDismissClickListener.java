/*
 * Click handler that only dismisses the dialog it was built with.
 */
package com.sy.shiye.st.activity.push;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for dismissing dialog
 */
final class DialogDismissClickListener implements View.OnClickListener {
    private final MsgPushActivity activity;
    private final Dialog dialog;

    DialogDismissClickListener(MsgPushActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Calling dismiss on a dialog that is already closed has no effect.
        dialog.dismiss();
    }
}

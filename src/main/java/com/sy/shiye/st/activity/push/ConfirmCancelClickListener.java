/*
 * Confirm button of the cancel dialog: a click removes the reminder identified by the stored flag
 * through the activity's static helper, then closes the dialog.
 */
package com.sy.shiye.st.activity.push;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener for the confirm button of the cancel dialog
 */
final class ConfirmCancelClickListener implements View.OnClickListener {
    private final MsgPushActivity activity;
    private final String flag;
    private final Dialog dialog;

    ConfirmCancelClickListener(MsgPushActivity activity, String flag, Dialog dialog) {
        this.activity = activity;
        this.flag = flag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If removeRemind throws, dismiss is not reached and the dialog stays open.
        MsgPushActivity.removeRemind(activity, flag);
        dialog.dismiss();
    }
}

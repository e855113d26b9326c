/*
 * Runs when FundWebActivity's file chooser dialog is cancelled. Any pending fileCallback receives
 * null, so the page's file request ends without a file, and the field is cleared so no later
 * result reaches it.
 */
package com.sy.shiye.st.activity.fund;

import android.content.DialogInterface;

/**
 * cancel监听器
 */

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    final FundWebActivity activity;

    private DialogCancelListener(FundWebActivity activity) {
        this.activity = activity;
    }

    DialogCancelListener(FundWebActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (activity.fileCallback != null) {
            activity.fileCallback.onReceiveValue(null);
            activity.fileCallback = null;
        }
    }

}

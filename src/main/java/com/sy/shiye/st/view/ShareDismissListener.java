/*
 * Dismiss listener of the share dialog; when ShareDialog2.callback is set, it reads it into a
 * local and makes no further call.
 */
package com.sy.shiye.st.view;

import android.content.DialogInterface;

final class ShareDismissListener implements DialogInterface.OnDismissListener {
    final ShareDialog2 owner;

    ShareDismissListener(ShareDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (owner.callback != null) {
            ShareListener listener = owner.callback;
        }
    }
}

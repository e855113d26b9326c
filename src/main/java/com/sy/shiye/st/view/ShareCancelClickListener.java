/*
 * Click handler for the share dialog's cancel button; it dismisses the dialog passed in, which
 * also fires that dialog's ShareDismissListener.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.View;

final class ShareCancelClickListener implements View.OnClickListener {
    final ShareDialog2 owner;

    private final Dialog dialog;

    ShareCancelClickListener(ShareDialog2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
    }
}

/*
 * Click handler that dismisses the dialog it was built with rather than owner.dialog; the
 * new-group dialog uses it for cancel, which leaves the picker hidden.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final FileGroupPicker owner;

    private final Dialog dialog;

    DismissClickListener(FileGroupPicker owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
    }
}

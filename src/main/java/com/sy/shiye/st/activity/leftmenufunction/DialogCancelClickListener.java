/*
 * Closes the dialog it was built with when its cancel control is clicked. No list or other
 * activity state is changed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
    final NewViewActivity activity;
    private final Dialog dialog;

    DialogCancelClickListener(NewViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

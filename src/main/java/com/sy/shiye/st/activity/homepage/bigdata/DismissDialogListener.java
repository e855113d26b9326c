/*
 * Closes the dialog it was built with when clicked. The activity reference is stored but the click
 * does not use it.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final BigDataStockDetailActivity activity;

    DismissDialogListener(BigDataStockDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

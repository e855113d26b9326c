/*
 * Cancel button of the delete dialog; it only dismisses the dialog, so no delete request is sent
 * and the list stays unchanged.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.view.View;

final class SelectStockDeleteCancelListener implements View.OnClickListener {
    final BigDataSelectStockActivity activity;
    private final Dialog dialog;

    SelectStockDeleteCancelListener(BigDataSelectStockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Closes the given dialog on click and does nothing else, so nothing entered in the dialog is
 * used.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.view.View;

final class ProfessionDataDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final ProfessionDataActivity activity;
    ProfessionDataDismissListener(ProfessionDataActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

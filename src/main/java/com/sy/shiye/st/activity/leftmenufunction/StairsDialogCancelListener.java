/*
 * Closes the dialog passed in at construction when clicked, and leaves the activity and its list
 * untouched.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.app.Dialog;
import android.view.View;

final class StairsDialogCancelListener implements View.OnClickListener {
    final StairsActivity activity;
    private final Dialog dialog;

    StairsDialogCancelListener(StairsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

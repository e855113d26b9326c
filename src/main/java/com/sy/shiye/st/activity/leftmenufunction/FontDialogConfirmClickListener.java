/*
 * Closes the activity's font dialog on click; the box and size listeners apply each choice as it
 * changes, so confirming only dismisses.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class FontDialogConfirmClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    FontDialogConfirmClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.fontDialog.dismiss();
    }
}

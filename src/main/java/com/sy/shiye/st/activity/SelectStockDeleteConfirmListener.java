/*
 * Confirm button of the delete-group dialog: it closes the dialog, then has
 * BigDataSelectStockActivity.deleteGroup delete the group identified by groupId at position.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.view.View;

final class SelectStockDeleteConfirmListener implements View.OnClickListener {
    final BigDataSelectStockActivity activity;
    private final String groupId;
    private final int position;
    private final Dialog dialog;

    SelectStockDeleteConfirmListener(BigDataSelectStockActivity activity, String groupId, int position, Dialog dialog) {
        this.activity = activity;
        this.groupId = groupId;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // groupId and position are captured when the listener is built and are passed on
        // unchanged.
        BigDataSelectStockActivity.deleteGroup(activity, groupId, position);
    }
}

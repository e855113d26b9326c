package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.view.View;

final class SelectStockDeleteConfirmListener implements View.OnClickListener {
    final BigDataSelectStockActivity activity;
    private final String groupId;
    private final int position;
    private final Dialog dialog;

    SelectStockDeleteConfirmListener(BigDataSelectStockActivity activity0, String groupId0, int position0, Dialog dialog0) {
        activity = activity0;
        groupId = groupId0;
        position = position0;
        dialog = dialog0;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        BigDataSelectStockActivity.deleteGroup(activity, groupId, position);
    }
}

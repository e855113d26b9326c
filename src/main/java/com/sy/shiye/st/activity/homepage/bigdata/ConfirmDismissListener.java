package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    private final Dialog dialog;
    final BigDataStockDetailActivity activity;

    ConfirmDismissListener(BigDataStockDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The group action is posted first, and the dialog closes only after that call returns.
        BigDataStockDetailActivity.postGroupAction(activity);
        dialog.dismiss();
    }
}

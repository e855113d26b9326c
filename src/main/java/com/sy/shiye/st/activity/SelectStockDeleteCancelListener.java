package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.view.View;

final class SelectStockDeleteCancelListener implements View.OnClickListener {
    final BigDataSelectStockActivity activity;
    private final Dialog dialog;

    SelectStockDeleteCancelListener(BigDataSelectStockActivity activity0, Dialog dialog0) {
        activity = activity0;
        dialog = dialog0;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

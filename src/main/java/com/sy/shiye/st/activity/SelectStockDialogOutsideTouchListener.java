package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

final class SelectStockDialogOutsideTouchListener implements View.OnTouchListener {
    final BigDataSelectStockActivity activity;
    private final View contentView;
    private final Dialog dialog;

    SelectStockDialogOutsideTouchListener(BigDataSelectStockActivity activity0, View contentView0, Dialog dialog0) {
        activity = activity0;
        contentView = contentView0;
        dialog = dialog0;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getY() < contentView.getTop() || event.getY() > contentView.getBottom())) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}

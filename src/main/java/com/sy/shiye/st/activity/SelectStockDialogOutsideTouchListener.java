/*
 * Closes a dialog when a finger goes down above or below its content view.
 */
package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

final class SelectStockDialogOutsideTouchListener implements View.OnTouchListener {
    final BigDataSelectStockActivity activity;
    private final View contentView;
    private final Dialog dialog;

    SelectStockDialogOutsideTouchListener(BigDataSelectStockActivity activity, View contentView, Dialog dialog) {
        this.activity = activity;
        this.contentView = contentView;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the vertical position is checked. With content spanning y 200 to 800, a press at y
        // 100 or y 900 dismisses the dialog, while a press at y 500 does not, whatever its x.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getY() < contentView.getTop() || event.getY() > contentView.getBottom())) {
            dialog.dismiss();
            return true;
        }
        // Every other touch returns false, so it continues to normal handling.
        return false;
    }
}

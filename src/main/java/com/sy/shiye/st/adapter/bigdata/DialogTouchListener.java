/*
 * Watches touches on the dialog's outer view and compares where each press lands, vertically, with
 * the content view's top and bottom edges.
 */
package com.sy.shiye.st.adapter.bigdata;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch above or below the dialog's content closes the dialog.
 */
final class DialogTouchListener implements View.OnTouchListener {
    final BigDataAddAdapter adapter;
    private final View contentView;
    private final Dialog dialog;

    DialogTouchListener(BigDataAddAdapter adapter, View contentView, Dialog dialog) {
        this.adapter = adapter;
        this.contentView = contentView;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN is checked, and only its Y. With content at top 200 and bottom 800, a
        // press at Y 100 or 900 closes the dialog, while a press beside the content at Y 500 does
        // not.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getY() < contentView.getTop() || event.getY() > contentView.getBottom())) {
            dialog.dismiss();
            return true;
        }
        // Returning false leaves the event to other handling.
        return false;
    }
}

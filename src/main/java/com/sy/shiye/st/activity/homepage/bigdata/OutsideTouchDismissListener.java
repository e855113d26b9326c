/*
 * Dismisses a dialog when a press lands outside a given layout. That press is consumed, and all
 * other touches are passed on.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final LinearLayout layout;
    final BigDataStockDetailActivity activity;

    OutsideTouchDismissListener(BigDataStockDetailActivity activity, LinearLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The event coordinates are relative to the touched view, while the layout's left, top,
        // right and bottom are relative to its parent. The check therefore assumes the listener
        // sits on that parent. A point exactly on an edge counts as inside.
        boolean z;
        // Dismiss when a press lands outside the layout's bounds
        if (event.getAction() == MotionEvent.ACTION_DOWN && (event.getX() < layout.getLeft() || event.getX() > layout.getRight() || event.getY() < layout.getTop() || event.getY() > layout.getBottom())) {
            dialog.dismiss();
            z = true;
        } else {
            z = false;
        }
        // Only a dismissing press returns true. Moves, releases and inside presses return false,
        // so other handlers still receive them.
        return z;
    }
}

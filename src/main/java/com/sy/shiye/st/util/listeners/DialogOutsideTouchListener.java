/*
 * Dismisses a dialog when a touch is released outside the bounds of a given layout, and consumes
 * every other event.
 */
package com.sy.shiye.st.util.listeners;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class DialogOutsideTouchListener implements View.OnTouchListener {
    private final LinearLayout layout;
    private final Dialog dialog;

    DialogOutsideTouchListener(LinearLayout layout, Dialog dialog) {
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The bounds are the layout's edges within its parent, while getX/getY are relative to
            // the touched view v, so the test matches the layout's area when v is that parent;
            // e.g. left 40, right 680 and a release at x 20 counts as outside.
            int screenX = layout.getLeft();
            int screenR = layout.getRight();
            int screenT = layout.getTop();
            int screenB = layout.getBottom();
            // A release outside the layout closes the dialog
            if (event.getX() < screenX || event.getX() > screenR
                    || event.getY() < screenT || event.getY() > screenB) {
                dialog.dismiss();
                return false;
            }
            return true;
        }
        return true;
    }
}

/*
 * Dismisses the owner's dialog when a touch lands outside the given layout, comparing the event's
 * x and y with that layout's left, right, top and bottom edges.
 */
package com.sy.shiye.st.view.usnews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements
        View.OnTouchListener {
    private final LinearLayout layout;

    final GroupPickerDialog owner;

    OutsideTouchDismissListener(GroupPickerDialog owner,
                                LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The comparisons are strict, so a touch exactly on an edge counts as inside and leaves
        // the dialog open.
        if ((event.getX() < layout.getLeft())
                || (event.getX() > layout.getRight())
                || (event.getY() < layout.getTop())
                || (event.getY() > layout.getBottom())) {
            owner.dialog.dismiss();
        }
        // Returns false even after dismissing, so the event still reaches the view's normal
        // handling.
        return false;
    }
}

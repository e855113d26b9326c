package com.sy.shiye.st.view.usnews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements
        View.OnTouchListener {
    private final LinearLayout layout;

    final GroupPickerDialog owner;

    OutsideTouchDismissListener(GroupPickerDialog paramGroupPickerDialog,
                                LinearLayout paramLinearLayout) {
        owner = paramGroupPickerDialog;
        layout = paramLinearLayout;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if ((paramMotionEvent.getX() < layout.getLeft())
                || (paramMotionEvent.getX() > layout.getRight())
                || (paramMotionEvent.getY() < layout.getTop())
                || (paramMotionEvent.getY() > layout.getBottom())) {
            owner.dialog.dismiss();
        }
        return false;
    }
}

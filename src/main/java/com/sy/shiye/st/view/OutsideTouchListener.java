/*
 * Touch listener on the picker's root view. It dismisses the dialog when a touch falls outside the
 * main panel's left, right, top or bottom edge, then returns false so the event is not consumed.
 */
package com.sy.shiye.st.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

//保存分组框之外的屏幕触摸事件
final class OutsideTouchListener implements View.OnTouchListener {
    final FileGroupPicker owner;

    private final LinearLayout layout;

    OutsideTouchListener(FileGroupPicker owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    // 保存分组框之外的屏幕触摸事件
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // For example, with main spanning x 40 to 680, a touch at x 20 dismisses the dialog and a
        // touch at x 300 does nothing.
        if ((event.getX() < layout.getLeft())
                || (event.getX() > layout.getRight())
                || (event.getY() < layout.getTop())
                || (event.getY() > layout.getBottom())) {
            owner.dialog.dismiss();
        }
        return false;
    }
}

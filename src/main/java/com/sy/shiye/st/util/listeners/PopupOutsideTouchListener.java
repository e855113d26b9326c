/*
 * Closes the shared popup on any touch if it exists and is showing. It returns false so the touch
 * still reaches the view's normal handling.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * PopupWindow外部触摸监听器
 * 功能：触摸时若PopupWindow正在显示则关闭
 */
final class PopupOutsideTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (ItemViewFactory2.popupWindow != null && ItemViewFactory2.popupWindow.isShowing()) {
            ItemViewFactory2.popupWindow.dismiss();
        }
        return false;
    }
}

/*
 * Closes the company popup on any touch while it is showing. Returning false lets the touch go on
 * to the view's normal handling.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.MotionEvent;
import android.view.View;

/** 触摸时关闭弹出窗口 */
final class PopupDismissTouchListener implements View.OnTouchListener {

    final MyViewCompanyView view;

    PopupDismissTouchListener(MyViewCompanyView view) { this.view = view; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (view.popupWindow != null && view.popupWindow.isShowing()) {
            view.popupWindow.dismiss();
        }
        return false;
    }
}

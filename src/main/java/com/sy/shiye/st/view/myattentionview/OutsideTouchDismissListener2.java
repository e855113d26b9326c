/*
 * Touch listener that closes a dialog when a press starts outside the bounds of a given layout.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener2 implements View.OnTouchListener {
    final MyViewCompanyView view;
    private final LinearLayout layout;
    private final Dialog dialog;

    OutsideTouchDismissListener2(MyViewCompanyView myViewCompanyView, LinearLayout linearLayout, Dialog dialog) {
        this.view = myViewCompanyView;
        this.layout = linearLayout;
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // a press outside the layout closes the dialog
            if (x < ((float) this.layout.getLeft()) || x > ((float) this.layout.getRight()) || y < ((float) this.layout.getTop()) || y > ((float) this.layout.getBottom())) {
                this.dialog.dismiss();
                consumed = true;
            }
        }
        // Only a dismissing press returns true; every other event is left to normal handling.
        return consumed;
    }
}

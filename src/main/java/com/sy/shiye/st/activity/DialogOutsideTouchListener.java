package com.sy.shiye.st.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

final class DialogOutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final View contentView;

    DialogOutsideTouchListener(BigDataOwnActivity activity0, View contentView0) {
        dialog = activity0.dialog;
        contentView = contentView0;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (event.getY() < contentView.getTop() || event.getY() > contentView.getBottom())) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}

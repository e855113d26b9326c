package com.sy.shiye.st.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class StockInputTouchListener implements View.OnTouchListener {
    final StockActivity activity;

    StockInputTouchListener(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        int i = activity.searchEdit.getInputType();
        // setupKeyboard runs while the field's input type is TYPE_NULL, and the original type is put back
        // right after.
        activity.searchEdit.setInputType(InputType.TYPE_NULL);
        activity.setupKeyboard(activity.searchEdit);
        activity.searchEdit.setInputType(i);
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }
}

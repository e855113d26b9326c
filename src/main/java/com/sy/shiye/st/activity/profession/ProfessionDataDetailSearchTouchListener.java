/*
 * On each touch of the search field, calls bindKeyboard while the field's input type is TYPE_NULL,
 * then restores the saved type.
 */
package com.sy.shiye.st.activity.profession;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class ProfessionDataDetailSearchTouchListener implements View.OnTouchListener {
    final ProfessionDataDetailSearchActivity activity;
    ProfessionDataDetailSearchTouchListener(ProfessionDataDetailSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int inType = activity.searchEdit.getInputType();
        activity.searchEdit.setInputType(InputType.TYPE_NULL);
        activity.bindKeyboard(activity.searchEdit);
        activity.searchEdit.setInputType(inType);
        // Returning false lets the field still handle the touch itself.
        return false;
    }
}

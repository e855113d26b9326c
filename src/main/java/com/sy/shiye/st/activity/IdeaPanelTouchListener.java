/*
 * Marks every touch on the view it is set on as handled by returning true, so the view's own touch
 * handling never runs for those events.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class IdeaPanelTouchListener implements View.OnTouchListener {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaPanelTouchListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

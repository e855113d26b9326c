/*
 * Touch handler for an overlay. A press above the top of panelView hides the skin panel and
 * consumes the event. Touches on or below it, and all other actions, return false so they pass on.
 */
package com.sy.shiye.st.activity;

import android.view.MotionEvent;
import android.view.View;

final class IdeaOverlayTouchListener implements View.OnTouchListener {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaOverlayTouchListener(RegisterIndustryAndIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < activity.panelView.getTop()) {
            RegisterIndustryAndIdeaActivity.hideSkinPanel(activity);
            return true;
        }
        return false;
    }
}

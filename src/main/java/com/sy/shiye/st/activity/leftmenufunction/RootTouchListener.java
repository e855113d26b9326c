/*
 * Touch handler for StairsTopicActivity's root view.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;

final class RootTouchListener implements View.OnTouchListener {
    final StairsTopicActivity activity;

    RootTouchListener(StairsTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A finger-down above the panel's top edge closes the panel.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getY() < activity.panelLayout.getTop()) {
            StairsTopicActivity.hidePanel(activity);
        }
        // Every event is consumed, whether or not the panel was hidden.
        return true;
    }
}

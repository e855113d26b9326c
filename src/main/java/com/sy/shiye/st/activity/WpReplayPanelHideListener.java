/*
 * Sets overlayLayout to GONE only when the animation ends, so the overlay stays on screen while it
 * plays. Start and repeat events do nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.animation.Animation;

final class WpReplayPanelHideListener implements Animation.AnimationListener {
    final WpReplayActivity activity;

    WpReplayPanelHideListener(WpReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.overlayLayout.setVisibility(View.GONE);
    }
}

/*
 * Animation listener for showing NewViewActivity's panel.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.animation.Animation;

final class PanelShowAnimationListener implements Animation.AnimationListener {
    final NewViewActivity activity;

    PanelShowAnimationListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // The panel becomes visible as the animation starts, so it is drawn while it slides in.
        // Repeat and end need nothing.
        activity.panelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}

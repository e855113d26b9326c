/*
 * Animation listener for hiding NewViewActivity's panel.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideAnimationListener implements Animation.AnimationListener {
    final NewViewActivity activity;

    PanelHideAnimationListener(NewViewActivity activity) {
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
        // The panel and mask are hidden only when the animation ends, so the panel stays drawn
        // while it animates out and the mask keeps blocking touches until then.
        activity.panelLayout.setVisibility(View.GONE);
        activity.maskLayout.setVisibility(View.GONE);
    }
}

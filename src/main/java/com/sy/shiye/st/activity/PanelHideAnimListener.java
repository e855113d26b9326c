/*
 * Animation listener that hides mainPanel of CompleteUserInfoActivity once the animation finishes;
 * the start and repeat callbacks do nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideAnimListener implements Animation.AnimationListener {
    final CompleteUserInfoActivity activity;

    PanelHideAnimListener(CompleteUserInfoActivity activity) {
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
        // Setting GONE only at the end keeps the panel on screen while the animation plays.
        activity.mainPanel.setVisibility(View.GONE);
    }
}

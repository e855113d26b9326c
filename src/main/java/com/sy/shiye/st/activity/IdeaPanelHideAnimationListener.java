/*
 * Hides the activity's panel by setting it to GONE in onAnimationEnd, while the start and repeat
 * callbacks do nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.animation.Animation;

final class IdeaPanelHideAnimationListener implements Animation.AnimationListener {
    final RegisterIndustryAndIdeaActivity activity;

    IdeaPanelHideAnimationListener(RegisterIndustryAndIdeaActivity activity) {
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
        // Runs only after the animation has ended, so the panel stays on screen for the whole hide
        // animation.
        activity.panel.setVisibility(View.GONE);
    }
}

/*
 * Animation listener that hides panel of RegisterIndustryActivity once the animation finishes; the
 * start and repeat callbacks are empty.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideAnimationListener implements Animation.AnimationListener {
    final RegisterIndustryActivity activity;

    PanelHideAnimationListener(RegisterIndustryActivity activity) {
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
        // Setting GONE only after the last frame keeps the panel visible for the whole animation.
        activity.panel.setVisibility(View.GONE);
    }
}

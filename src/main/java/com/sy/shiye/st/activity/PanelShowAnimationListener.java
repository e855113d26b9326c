/*
 * Animation listener for RegisterIndustryActivity whose three callbacks are all empty, so
 * attaching it changes neither the animation nor any view's visibility.
 */
package com.sy.shiye.st.activity;

import android.view.animation.Animation;

final class PanelShowAnimationListener implements Animation.AnimationListener {
    final RegisterIndustryActivity activity;

    PanelShowAnimationListener(RegisterIndustryActivity activity) {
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
    }
}

/*
 * Listener for a slide-in animation on the profession data detail screen. All three callbacks are
 * empty, so visibility stays as the caller set it before the animation started.
 */
package com.sy.shiye.st.activity.profession;

import android.view.animation.Animation;

final class SlideInDetailListener implements Animation.AnimationListener {
    final ProfessionDataDetailActivity activity;

    SlideInDetailListener(ProfessionDataDetailActivity activity) {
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

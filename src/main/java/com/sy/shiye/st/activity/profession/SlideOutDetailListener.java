/*
 * Hides detailPanel only once its slide-out animation ends, so the panel stays visible while it
 * moves out. The start and repeat callbacks do nothing.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;
import android.view.animation.Animation;

final class SlideOutDetailListener implements Animation.AnimationListener {
    final ProfessionDataDetailActivity activity;

    SlideOutDetailListener(ProfessionDataDetailActivity activity) {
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
        activity.detailPanel.setVisibility(View.GONE);
    }
}

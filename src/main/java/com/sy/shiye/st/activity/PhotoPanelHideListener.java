/*
 * Animation listener that hides photoPanel of AccountActivity once the animation finishes; the
 * start and repeat callbacks do nothing.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.animation.Animation;

final class PhotoPanelHideListener implements Animation.AnimationListener {
    final AccountActivity activity;

    PhotoPanelHideListener(AccountActivity activity) {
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
        // Setting GONE only at the end keeps the photo panel visible while the animation plays.
        activity.photoPanel.setVisibility(View.GONE);
    }
}

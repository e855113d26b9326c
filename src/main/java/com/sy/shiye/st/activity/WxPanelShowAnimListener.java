/*
 * Listens to an animation without reacting. All three callbacks are empty, so attaching it changes
 * nothing on CompleteUserInfoForWxActivity.
 */
package com.sy.shiye.st.activity;

import android.view.animation.Animation;

final class WxPanelShowAnimListener implements Animation.AnimationListener {
    final CompleteUserInfoForWxActivity activity;

    WxPanelShowAnimListener(CompleteUserInfoForWxActivity activity) {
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

/*
 * Animation listener for WpReplayActivity that does nothing when an animation ends or repeats, and
 * only prints a line to standard output when one starts.
 */
package com.sy.shiye.st.activity;

import android.view.animation.Animation;

final class WpReplayAnimationListener implements Animation.AnimationListener {
    final WpReplayActivity activity;

    WpReplayAnimationListener(WpReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        System.out.println("2222");
    }
}

/*
 * Sets the activity's topLayout to GONE only when the animation ends, so the layout stays on
 * screen while it plays. Start and repeat events are ignored.
 */
package com.sy.shiye.st.activity;

import android.view.View;
import android.view.animation.Animation;

final class ShareReplayHideAnimationListener implements Animation.AnimationListener {
    final ShareReplayActivity activity;

    ShareReplayHideAnimationListener(ShareReplayActivity activity) {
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
        activity.topLayout.setVisibility(View.GONE);
    }
}

/*
 * Makes the input panel visible as soon as the show animation starts, because a GONE view is not
 * drawn and the slide would not be seen. The other two callbacks do nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.animation.Animation;

final class TopicPanelShowAnimationListener implements Animation.AnimationListener {
    final StairsTopicActivity activity;

    TopicPanelShowAnimationListener(StairsTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.panelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }
}

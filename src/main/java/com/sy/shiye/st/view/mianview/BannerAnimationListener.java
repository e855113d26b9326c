/*
 * Each time the ticker animation repeats, this listener advances the home view's scroll offset and
 * redraws the rolling texts, but only once stock rows exist.
 */
package com.sy.shiye.st.view.mianview;

import android.view.animation.Animation;

final class BannerAnimationListener
implements Animation.AnimationListener {
    final HomePageView homeView;

    BannerAnimationListener(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        if (this.homeView.dataList != null && this.homeView.dataList.size() != 0) {
            // From 4 the offset becomes 12, then 20, then back to 4; a value below 8 gains 8, and
            // any other value except 12 resets to 4.
            if (this.homeView.scrollIndex < 8) {
                this.homeView.scrollIndex += 8;
            } else if (this.homeView.scrollIndex == 12) {
                this.homeView.scrollIndex += 8;
            } else {
                this.homeView.scrollIndex = 4;
            }
            HomePageView.updateRollTexts(this.homeView);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

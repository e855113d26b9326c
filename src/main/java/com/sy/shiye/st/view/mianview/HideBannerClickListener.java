/*
 * Hides the banner container on click; GONE rather than INVISIBLE also frees the space the banner
 * took in the layout.
 */
package com.sy.shiye.st.view.mianview;

import android.view.View;

final class HideBannerClickListener
implements View.OnClickListener {
    final HomePageView homeView;

    HideBannerClickListener(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final void onClick(View view) {
        this.homeView.bannerContainer.setVisibility(View.GONE);
    }
}

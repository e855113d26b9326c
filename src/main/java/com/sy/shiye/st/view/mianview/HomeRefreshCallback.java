/*
 * After a successful ("444") refresh, redraws the ticker and re-enables the data loader if there
 * is one; other codes are ignored without touching the view.
 */
package com.sy.shiye.st.view.mianview;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class HomeRefreshCallback
implements MapHandler {
    final HomePageView homeView;

    HomeRefreshCallback(HomePageView view) {
        this.homeView = view;
    }

    @Override
    public final void handle(HashMap hashMap) {
        String errorCode = (String)hashMap.get("errorcode");
        if ("444".equals(errorCode)) {
            HomePageView.updateRollTexts(this.homeView);
            if (this.homeView.dataLoader != null) {
                this.homeView.dataLoader.setActive(true);
            }
        }
    }
}

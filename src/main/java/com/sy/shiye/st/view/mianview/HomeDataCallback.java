/*
 * Applies a parsed home-data map, with the keys HomeDataParser fills, to the view. With error code
 * "444", the first response also sets up the banner, ranking, stock data and a delayed refresh,
 * and every such response then updates the menu entry flag, the ticker and the list. Any other
 * code only ends the pull-to-refresh spinner.
 */
package com.sy.shiye.st.view.mianview;

import android.view.View;
import android.widget.RelativeLayout;

import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.UrlConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class HomeDataCallback
implements MapHandler {
    final HomePageView homeView;
    private final boolean fromRefresh;

    HomeDataCallback(HomePageView view, boolean fromRefresh) {
        this.homeView = view;
        this.fromRefresh = fromRefresh;
    }

    @Override
    public final void handle(HashMap hashMap) {
        String errorCode = (String)hashMap.get("errorcode");
        if ("444".equals(errorCode)) {
            if (!this.homeView.initialized) {
                // The ticker animates a view, which only the UI thread may do, so it starts here
                // rather than in the parser.
                HomePageView.startRollAnimation(this.homeView);
                // Marking the view initialized first means later responses skip this block, and
                // HomeDataParser stops adding banner pictures once the flag is set.
                HomePageView.setInitialized(this.homeView);
                HomePageView.handlerRef.sendEmptyMessage(12);
                List bannerList = (List)hashMap.get("list_data1");
                if (bannerList != null && bannerList.size() != 0) {
                    // Each picture path is appended to the API base URL, e.g. base "B" and pic
                    // "a.jpg" give "Ba.jpg"; the raw items are passed alongside the URLs.
                    List picUrls = new ArrayList();
                    int index = 0;
                    while (index < bannerList.size()) {
                        HashMap item = (HashMap)bannerList.get(index);
                        picUrls.add(String.valueOf(UrlConstants.apiBaseUrl) + (String)item.get("pic"));
                        ++index;
                    }
                    HomePageView.showBanner(this.homeView, picUrls, bannerList);
                    this.homeView.bannerContainer.setVisibility(View.VISIBLE);
                    // The banner is one fifth of the screen height, e.g. 384 pixels on a
                    // 1920-pixel screen.
                    this.homeView.bannerContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.homeView.mContext.screenHeight / 5));
                } else {
                    this.homeView.bannerContainer.setVisibility(View.GONE);
                }
                this.homeView.loadRanking(false, true);
                this.homeView.reloadStockData();
                this.homeView.mainHandler.postDelayed(new DelayedRefreshRunnable(this), 60000L);
            }
            // Only the exact string "1" shows the seventh money text; any other value, or a
            // missing flag, hides it.
            if ("1".equals((String)hashMap.get("newshiye_open_flag"))) {
                this.homeView.moneyTexts[6].setVisibility(View.VISIBLE);
            } else {
                this.homeView.moneyTexts[6].setVisibility(View.GONE);
            }
            HomePageView.updateRollTexts(this.homeView);
            List list = (List)hashMap.get("list_data2");
            // A refresh replaces the list through refreshList, while the first load fills it with
            // setListData.
            if (this.fromRefresh) {
                HomePageView.refreshList(this.homeView, list);
            } else {
                HomePageView.setListData(this.homeView, list);
            }
            if (this.homeView.dataLoader != null) {
                this.homeView.dataLoader.setActive(true);
            }
            return;
        }
        this.homeView.refreshLayout.setRefreshing(false);
    }
}

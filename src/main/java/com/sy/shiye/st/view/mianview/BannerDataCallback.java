/*
 * Applies a parsed footer response to the home view when its error code is "444". On a refresh
 * with an existing adapter it swaps the data in place; otherwise it builds the footer list through
 * showFooterList.
 */
package com.sy.shiye.st.view.mianview;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class BannerDataCallback
implements MapHandler {
    final HomePageView homeView;
    private final boolean fromRefresh;

    BannerDataCallback(HomePageView view, boolean fromRefresh) {
        this.homeView = view;
        this.fromRefresh = fromRefresh;
    }

    @Override
    public final void handle(HashMap hashMap) {
        String errorCode = (String)hashMap.get("errorcode");
        if ("444".equals(errorCode)) {
            if (this.fromRefresh) {
                // Reusing the adapter keeps the current list views. footerData holds pages, each
                // one a list: the first page is shown here, and HomeHandler's message 11 pages
                // through the rest. An empty or missing list leaves the old footer as it was.
                if (this.homeView.footerAdapter != null) {
                    List list = (List)hashMap.get("list_data1");
                    if (list != null && list.size() != 0) {
                        this.homeView.footerData = list;
                        this.homeView.footerAdapter.setData((List)list.get(0));
                        this.homeView.footerAdapter.notifyDataSetChangedAndClearCachedViews();
                    }
                } else {
                    HomePageView.showFooterList(this.homeView, (List)hashMap.get("list_data1"));
                }
            } else {
                HomePageView.showFooterList(this.homeView, (List)hashMap.get("list_data1"));
            }
        }
    }
}

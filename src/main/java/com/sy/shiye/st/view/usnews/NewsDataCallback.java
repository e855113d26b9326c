/*
 * Applies a parsed news response to USNewsView. For error code "444", the firstPage flag and the
 * view's page counter choose one of three update paths, and then the view is marked loaded. Any
 * other code only stops the refresh and load-more indicators.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class NewsDataCallback implements MapHandler {
    
    final USNewsView view;
    
    private final boolean firstPage;

    NewsDataCallback(USNewsView view, boolean firstPage) {
        this.view = view;
        this.firstPage = firstPage;
    }

    @Override
    public final void handle(HashMap data) {
        if ("444".equals(data.get("errorcode"))) {
            if (firstPage) {
                USNewsView.refreshData(view, (List) data.get("list_data1"));
            } else {
                if (view.page > 1) {
                    USNewsView.appendData(view, (List) data.get("list_data1"));
                } else {
                    view.setData((List) data.get("list_data1"));
                }
            }
            USNewsView.markLoaded(view);
        } else {
            view.refreshLayout.setRefreshing(false);
            view.refreshLayout.setLoading(false);
        }
    }
}

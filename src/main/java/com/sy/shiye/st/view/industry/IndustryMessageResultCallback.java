/*
 * Applies a finished industry message request: on success it shows the list_data1 news and
 * list_data2 report lists and marks the view loaded.
 */
package com.sy.shiye.st.view.industry;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IndustryMessageResultCallback implements MapHandler {
    final IndustryMessageView view;
    
    IndustryMessageResultCallback(IndustryMessageView messageView) {
        this.view = messageView;
    }

    @Override
    public final void handle(HashMap map) {
        // Only errorcode "444" counts as success. Any other code leaves the lists and loaded flag
        // unchanged.
        if ("444".equals((String)map.get("errorcode"))) {
            this.view.showNewsList((List)map.get("list_data1"));
            this.view.showReportList((List)map.get("list_data2"));
            this.view.setLoaded(true);
        }

        // The spinner is stopped whatever the error code.
        if (this.view.refreshLayout.isRefreshing()) {
            this.view.refreshLayout.setRefreshing(false);
        }

    }
}

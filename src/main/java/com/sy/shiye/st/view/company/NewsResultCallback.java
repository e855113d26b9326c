/*
 * On code "444", marks the news view loaded, dismisses the progress dialog, binds company news to
 * the top list and binds trade news to the bottom list. Either list can be null when parsing
 * failed. The spinner is stopped only for loads started as refreshes, whatever the code.
 */
package com.sy.shiye.st.view.company;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NewsResultCallback implements MapHandler {
    final NewsView view;
    private final boolean refresh;
    NewsResultCallback(NewsView view, boolean refresh) {
        this.view = view;
        this.refresh = refresh;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode"))) {
            List<Map<String, String>> companyNews = (List<Map<String, String>>)map.get("list_data1");
            List<Map<String, String>> tradeNews = (List<Map<String, String>>)map.get("list_data2");
            view.markLoaded();
            view.mContext.dismissProgressDialog();
            view.bindTopList(companyNews);
            view.bindBottomList(tradeNews);
        }
        if (refresh) {
            view.refreshLayout.setRefreshing(false);
        }
    }
}

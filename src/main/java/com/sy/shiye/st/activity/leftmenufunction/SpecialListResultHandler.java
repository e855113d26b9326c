package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class SpecialListResultHandler implements MapHandler {
    final SpecialActivity activity;
    private final boolean isRefresh;

    SpecialListResultHandler(SpecialActivity specialActivity, boolean isRefresh) {
        this.activity = specialActivity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap hashMap) {
        if ("444".equals((String) hashMap.get("errorcode"))) {
            List list_data1 = (List) hashMap.get("list_data1");
            // A refresh takes precedence. Otherwise pages after the first append through
            // showMoreItems, and page 1 replaces the list. On failure both spinners stop, and a
            // failed load-more rolls pageNum back so the same page is requested again.
            if (this.isRefresh) {
                SpecialActivity.refreshList(this.activity, list_data1);
            } else if (this.activity.pageNum > 1) {
                SpecialActivity.appendList(this.activity, list_data1);
            } else {
                this.activity.showList(list_data1);
            }
        } else {
            if (!this.isRefresh && this.activity.pageNum > 1) {
                this.activity.pageNum--;
            }
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.refreshLayout.setLoading(false);
        }
    }
}

/*
 * Receives a notice-list result and routes it by mode. Error code "444" carries the rows under
 * "list_data1": they replace the list on refresh, are appended when showType is "2", and are shown
 * fresh otherwise. Any other code only stops the pull-to-refresh spinner.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class AttentionCpListCallback implements MapHandler {
    final AttentionCpMoreNoticeActivity activity;
    /**
     * Set by the caller for each request, and checked before showType.
     */
    private final boolean isRefresh;

    AttentionCpListCallback(AttentionCpMoreNoticeActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void handle(HashMap result) {
        if ("444".equals((String) result.get("errorcode"))) {
            if (this.isRefresh) {
                AttentionCpMoreNoticeActivity.refreshList(this.activity, (List)result.get("list_data1"));
            } else if ("2".equals(this.activity.showType)) {
                AttentionCpMoreNoticeActivity.appendList(this.activity, (List)result.get("list_data1"));
            } else {
            	this.activity.showList((List)result.get("list_data1"));
            } 
        } else {
        	this.activity.refreshLayout.setRefreshing(false);
        } 
    }
}

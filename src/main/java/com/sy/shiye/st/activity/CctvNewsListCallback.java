/*
 * Applies a parsed news list result to BigDataCCTVNewsListActivity. When errorcode is "444", it
 * adds tag views from list_data1 only while isFirstLoad is set, then updates the list from
 * list_data2. Any other code only stops the refresh spinner.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/**
 * append is fixed per request. true adds list_data2 through refreshList; false replaces the list
 * via showList.
 */
final class CctvNewsListCallback implements MapHandler
{
    final BigDataCCTVNewsListActivity activity;
    private final boolean append;
    
    CctvNewsListCallback(final BigDataCCTVNewsListActivity activity, final boolean append) {
        this.activity = activity;
        this.append = append;
    }
    
    @Override
    public final void handle(final HashMap result) {
        final String errorCode = (String)result.get("errorcode");
        if ("444".equals(errorCode)) {
            // CctvNewsListRefreshListener calls setNotFirstLoad before it reloads, so
            // pull-to-refresh reloads do not add tags again.
            if (this.activity.isFirstLoad) {
                BigDataCCTVNewsListActivity.addTagViews(this.activity, (List<HashMap<String, Object>>)result.get("list_data1"));
            }
            if (this.append) {
                BigDataCCTVNewsListActivity.refreshList(this.activity, (List<HashMap<String, Object>>)result.get("list_data2"));
            }
            else {
                this.activity.showList((List<HashMap<String, Object>>)result.get("list_data2"));
            }
        }
        else {
            // Only the non-"444" path touches refreshLayout in this method.
            this.activity.refreshLayout.setRefreshing(false);
        }
    }
}

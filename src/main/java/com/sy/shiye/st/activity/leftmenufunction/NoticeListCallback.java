/*
 * Routes a loaded notice list to the activity. On errorcode "444" it calls refreshListData when
 * loadMore is true, appendListData when showType is "2", and setList otherwise; any other code
 * just stops the refresh spinner.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sy.shiye.st.util.MapHandler;

/** 公告加载完成回调 */
final class NoticeListCallback implements MapHandler {
    /**
     * Fixed per request at construction; it is checked before showType, so it wins when both
     * apply.
     */
    private final boolean loadMore;

    NoticeListCallback(NesNoticeActivity activity, boolean loadMore) {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    final NesNoticeActivity activity;
    @Override
    public void handle(HashMap hashMap) {
        String errorCode = (String) hashMap.get("errorcode");
        if ("444".equals(errorCode)) {
            if (loadMore)
                NesNoticeActivity.refreshListData(activity,
                        (List<Map<String, String>>) hashMap.get("list_data1"));
            else if ("2".equals(activity.showType)) {
                NesNoticeActivity.appendListData(activity,
                        (List<Map<String, String>>) hashMap.get("list_data1"));
            } else
                activity.setList((List<Map<String, String>>) hashMap.get("list_data1"));
        } else
            activity.refreshLayout.setRefreshing(false);
    }
}

/*
 * Result callback for the comment list request. On errorcode "444" it hands list_data1 from
 * ReplayCommentParser to bindComments, which may be null when parsing failed. Any other code
 * changes nothing.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ReplayListResultCallback implements MapHandler {
    private final VipPolicyReplayActivity activity;

    ReplayListResultCallback(VipPolicyReplayActivity vipPolicyReplayActivity) {
        activity = vipPolicyReplayActivity;
    }

    @Override
    public final void handle(HashMap map) {
        if ("444".equals((String) map.get("errorcode"))) {
            List list = (List) map.get("list_data1");
            activity.bindComments(list);
        }
    }
}

/*
 * Handles the reply response in NewViewActivity by marking the replied item as read.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class ReplyCallback implements MapConsumer {
    final NewViewActivity activity;
    private final String contentId;
    private final String position;

    ReplyCallback(NewViewActivity activity, String contentId, String position) {
        this.activity = activity;
        this.contentId = contentId;
        this.position = position;
    }

    @Override
    public final void accept(HashMap result) {
        try {
            // Only code "1" changes the list.
            if ("1".equals(result.get("code"))) {
                // A position that is not a number throws here, and the exception is only logged.
                int i = Integer.parseInt(position);
                // The row changes only if the index lies inside dataList and still holds the same
                // contentId, so a list reloaded while the request was pending is not altered.
                if (activity.dataList != null && activity.dataList.size() > i
                        && contentId.equals(((HashMap) activity.dataList.get(i)).get("contentId"))) {
                    ((HashMap) activity.dataList.get(i)).put("readFlag", "1");
                    // The adapter redraws with cached views cleared, so the new readFlag shows at
                    // once.
                    activity.adapter.notifyDataSetChangedAndClearCachedViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

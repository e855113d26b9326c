/*
 * Handles the server's reply to deleting a post on the news list screen. On code "1" it removes
 * the matching row from dataList and refreshes the adapter. Otherwise it shows the reply's msgtxt.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class DeleteCallback implements MapConsumer {
    final NewViewActivity activity;
    private final String contentId;

    DeleteCallback(NewViewActivity activity, String contentId) {
        this.activity = activity;
        this.contentId = contentId;
    }

    @Override
    public final void accept(HashMap result) {
        if (!"1".equals(result.get("code"))) {
            activity.showShortMsg((String) result.get("msgtxt"));
            return;
        }
        // A null dataList skips both the removal and the adapter refresh.
        if (activity.dataList != null) {
            // Only the first row whose "contentId" matches is removed. If two rows match, one is
            // left.
            for (int i = 0; i < activity.dataList.size(); i++) {
                if (contentId.equals(((HashMap) activity.dataList.get(i)).get("contentId"))) {
                    activity.dataList.remove(i);
                    break;
                }
            }
            // The adapter is refreshed even when no row matched.
            activity.adapter.notifyDataSetChangedAndClearCachedViews();
        }
    }
}

/*
 * Applies the result of removing a talk. On code "1" it deletes the first row with the matching
 * talkId and refreshes the adapter; any other code shows the server's msgtxt.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class StairsRemoveTalkCallback implements MapConsumer {
    final StairsActivity activity;
    private final String talkId;

    StairsRemoveTalkCallback(StairsActivity activity, String talkId) {
        this.activity = activity;
        this.talkId = talkId;
    }

    @Override
    public final void accept(HashMap result) {
        if (!"1".equals(result.get("code"))) {
            activity.showShortMsg((String) result.get("msgtxt"));
            return;
        }
        if (activity.dataList != null) {
            // The loop stops at the first match, so later rows with the same id stay. If no row
            // matches, nothing is removed, but the adapter is still notified.
            for (int i = 0; i < activity.dataList.size(); i++) {
                if (talkId.equals(((HashMap) activity.dataList.get(i)).get("talkId"))) {
                    activity.dataList.remove(i);
                    break;
                }
            }
            activity.adapter.notifyDataSetChangedAndClearCachedViews();
        }
    }
}

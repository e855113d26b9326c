/*
 * Applies the result of an action on one talk. On code "1" it sets goodFlag to "1" on the row at
 * the given position, adds one to goodTotal and refreshes the adapter; any other code shows
 * msgtxt. Exceptions are printed and swallowed.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class StairsTalkActionCallback implements MapConsumer {
    final StairsActivity activity;
    private final String talkId;
    private final String position;

    StairsTalkActionCallback(StairsActivity activity, String talkId, String position) {
        this.activity = activity;
        this.talkId = talkId;
        this.position = position;
    }

    @Override
    public final void accept(HashMap result) {
        try {
            if ("1".equals(result.get("code"))) {
                // position arrives as text; a non-numeric value throws, is caught below, and
                // leaves the list unchanged.
                int i = Integer.parseInt(position);
                if (activity.dataList != null && activity.dataList.size() > i) {
                    HashMap row = (HashMap) activity.dataList.get(i);
                    // The row is changed only if it still holds the same talkId, so a list that
                    // was reloaded or reordered in the meantime is left alone.
                    if (talkId.equals(row.get("talkId"))) {
                        row.put("goodFlag", "1");
                        // goodTotal is kept as a string, so "12" becomes "13". A missing or
                        // non-numeric value throws after goodFlag is already set.
                        row.put("goodTotal", String.valueOf(Integer.parseInt((String) row.get("goodTotal")) + 1));
                        activity.adapter.notifyDataSetChangedAndClearCachedViews();
                    }
                }
            } else {
                activity.showShortMsg((String) result.get("msgtxt"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

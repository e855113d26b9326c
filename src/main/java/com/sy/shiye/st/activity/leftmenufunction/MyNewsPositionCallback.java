/*
 * Handles a reply about the item at a fixed position. With errorcode "444" and msgcode "1" it
 * reloads page one, but only while newsList still reaches that position; otherwise it shows
 * msgtxt. Null or empty results are skipped.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MyNewsPositionCallback implements MapHandler {

    final MyNewsActivity activity;
    private final int position;

    MyNewsPositionCallback(MyNewsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void handle(HashMap result) {
        if (result != null && result.size() != 0) {
            if ("444".equals((String) result.get("errorcode"))) {
                if ("1".equals((String) result.get("msgcode"))) {
                    // For example, position 3 needs at least 4 items, so no reload happens if the
                    // list has shrunk below that.
                    if (activity.newsList.size() > position) {
                        activity.pageNum = 1;
                        activity.loadNews(false, true);
                    }
                } else {
                    activity.showShortMsg((String) result.get("msgtxt"));
                }
            }
        }
    }
}

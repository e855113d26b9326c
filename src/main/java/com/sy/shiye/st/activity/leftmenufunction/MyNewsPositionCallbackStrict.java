/*
 * Makes the same decisions as MyNewsPositionCallback but without the null or empty check, so
 * result must be non-null before errorcode is read. With "444" and msgcode "1" it reloads page one
 * only if position still lies inside newsList; another msgcode shows msgtxt.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MyNewsPositionCallbackStrict implements MapHandler {

    final MyNewsActivity activity;
    private final int position;

    MyNewsPositionCallbackStrict(MyNewsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void handle(HashMap result) {
        if ("444".equals((String) result.get("errorcode"))) {
            if ("1".equals((String) result.get("msgcode"))) {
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

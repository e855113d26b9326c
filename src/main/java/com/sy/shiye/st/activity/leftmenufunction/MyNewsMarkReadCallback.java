/*
 * Reacts to a reply for MyNewsActivity. errorcode "444" with msgcode "1" resets pageNum to 1,
 * reloads news with the second flag true and hides loadingLayout, while another msgcode shows
 * msgtxt. A null, empty or non-"444" result changes nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MyNewsMarkReadCallback implements MapHandler {

    final MyNewsActivity activity;

    MyNewsMarkReadCallback(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(HashMap result) {
        if (result != null && result.size() != 0) {
            if ("444".equals((String) result.get("errorcode"))) {
                if ("1".equals((String) result.get("msgcode"))) {
                    activity.pageNum = 1;
                    activity.loadNews(false, true);
                    activity.loadingLayout.setVisibility(View.GONE);
                } else {
                    activity.showShortMsg((String) result.get("msgtxt"));
                }
            }
        }
    }
}

/*
 * Handles a server reply for MyNewsActivity. On errorcode "444" with msgcode "1" it resets to page
 * one, reloads and hides loadingLayout; with another msgcode it shows msgtxt. Null, empty or
 * other-errorcode results are ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MyNewsDeleteCallback implements MapHandler {

    final MyNewsActivity activity;

    MyNewsDeleteCallback(MyNewsActivity activity) {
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

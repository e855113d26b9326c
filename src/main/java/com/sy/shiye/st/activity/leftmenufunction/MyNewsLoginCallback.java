/*
 * Handles a result for a delete of messageIds. If LOGINCALLBACK is "606", the delete is run again
 * through deleteMessages. Otherwise, code 1 resets to page one, reloads and hides loadingLayout,
 * and any other code shows msgtxt.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class MyNewsLoginCallback implements MapConsumer {

    final MyNewsActivity activity;
    private final String messageIds;

    MyNewsLoginCallback(MyNewsActivity activity, String messageIds) {
        this.activity = activity;
        this.messageIds = messageIds;
    }

    @Override
    public void accept(HashMap result) {
        try {
            if ("606".equals((String) result.get("LOGINCALLBACK"))) {
                activity.deleteMessages(messageIds);
                // This return keeps a repeated delete from also running the code check below.
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // A missing or non-numeric code throws, and the exception is printed while the screen
            // stays unchanged.
            if (Integer.parseInt((String) result.get("code")) == 1) {
                activity.pageNum = 1;
                activity.loadNews(false, true);
                activity.loadingLayout.setVisibility(View.GONE);
            } else {
                activity.showShortMsg((String) result.get("msgtxt"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

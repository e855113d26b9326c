/*
 * Joins the message ids selected in cachedList into one comma-separated string and passes it to
 * deleteMessages; nothing happens when no ids are selected.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import java.util.List;

final class MyNewsDeleteClickListener implements View.OnClickListener {

    final MyNewsActivity activity;

    MyNewsDeleteClickListener(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cachedList.size() != 0) {
            StringBuffer sb = new StringBuffer();
            int index = 0;
            for (String messageId : (List<String>) activity.cachedList) {
                // A comma follows every id except the last, so ids a, b and c give "a,b,c".
                if (index != activity.cachedList.size() - 1) sb.append(messageId + ",");
                else sb.append(messageId);
                index++;
            }
            activity.deleteMessages(sb.toString());
        }
    }
}

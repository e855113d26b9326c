/*
 * Marks the selected messages read: the ids in cachedList are joined with commas and sent in a
 * single markMessageRead call, and an empty selection does nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import java.util.List;

final class MyNewsReadClickListener implements View.OnClickListener {

    final MyNewsActivity activity;

    MyNewsReadClickListener(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cachedList.size() != 0) {
            StringBuffer sb = new StringBuffer();
            int index = 0;
            for (String messageId : (List<String>) activity.cachedList) {
                // The index counter leaves the comma off the final id, so two ids x and y become
                // "x,y".
                if (index != activity.cachedList.size() - 1) sb.append(messageId + ",");
                else sb.append(messageId);
                index++;
            }
            activity.markMessageRead(sb.toString());
        }
    }
}

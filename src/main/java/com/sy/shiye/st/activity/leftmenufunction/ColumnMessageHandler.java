/*
 * Turns Handler messages into follow actions on SpecialListActivity. A what of 10 follows and 11
 * unfollows the columnist named by the Bundle's columnistId, passing position along. Any other
 * code is ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ColumnMessageHandler extends Handler {
    final SpecialListActivity activity;

    ColumnMessageHandler(SpecialListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Both strings are read before the switch, so they are null when the Bundle lacks them.
        Bundle data = msg.getData();
        String columnistId = data.getString("columnistId");
        String position = data.getString("position");
        switch (msg.what) {
            case 10:
                activity.followColumnist(columnistId, position);
                break;
            case 11:
                activity.unfollowColumnist(columnistId, position);
                break;
            default:
        }
    }
}

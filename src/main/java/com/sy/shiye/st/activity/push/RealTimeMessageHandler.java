/*
 * Applies item and select-all changes on the thread whose looper it was created on: message 0
 * updates one group's flag from the Bundle, 1 selects all and 2 deselects all, passing "1" or "0"
 * to updateSelectedGroups.
 */
package com.sy.shiye.st.activity.push;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Handler for real-time push messages
 */
final class RealTimeMessageHandler extends Handler {
    private final MsgPushRealTimeActivity activity;

    RealTimeMessageHandler(MsgPushRealTimeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Handle group flag updates and select-all state changes
     */
    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 0:
                Bundle data = msg.getData();
                String policyId = data.getString("policyId");
                String flag = data.getString("flag");
                activity.updateGroupFlag(policyId, flag);
                break;
            case 1:
                // The box is forced checked before the update, so the select-all control matches
                // the selection sent.
                if (!activity.selectAllCheckBox.isChecked()) {
                    activity.selectAllCheckBox.setChecked(true);
                }
                activity.updateSelectedGroups("1");
                break;
            case 2:
                if (activity.selectAllCheckBox.isChecked()) {
                    activity.selectAllCheckBox.setChecked(false);
                }
                activity.updateSelectedGroups("0");
                break;
        }
    }
}

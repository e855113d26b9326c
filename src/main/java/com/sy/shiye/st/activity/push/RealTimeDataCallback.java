/*
 * Binds parsed real-time reminder data to the list: when errorcode is 444 it hands both lists from
 * RealTimeDataParser to the activity's adapter, or clears the adapter if no list was parsed.
 */
package com.sy.shiye.st.activity.push;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

/**
 * Callback handler for real-time data processing
 */
final class RealTimeDataCallback implements MapHandler {
    private final MsgPushRealTimeActivity activity;

    RealTimeDataCallback(MsgPushRealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(HashMap response) {
        String errorCode = (String) response.get("errorcode");
        if ("444".equals(errorCode)) {
            List selectData = (List) response.get("list_data1");
            List selectedGroupIds = (List) response.get("list_data2");
            if (selectData != null) {
                MsgPushRealTimeActivity.bindAdapter(activity, selectData, selectedGroupIds);
                // Any item whose flag was "1" makes this non-empty and checks the select-all box;
                // with none, the box is left as it was.
                if (selectedGroupIds.size() != 0) {
                    activity.selectAllCheckBox.setChecked(true);
                }
            } else {
                activity.listView.setAdapter(null);
            }
        }
    }
}

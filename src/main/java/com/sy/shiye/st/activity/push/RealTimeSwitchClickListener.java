/*
 * Handles the select-all switch on the real-time screen: checked copies every loaded item's
 * policyId into the adapter's selected ids and unchecked clears them, then it redraws the list and
 * sends the new type.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Click listener for select all switch
 */
final class RealTimeSwitchClickListener implements View.OnClickListener {
    private final MsgPushRealTimeActivity activity;

    RealTimeSwitchClickListener(MsgPushRealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until selectedItems is loaded, so a click before data arrives changes no
        // state.
        if (activity.selectedItems != null) {
            if (activity.selectAllCheckBox.isChecked()) {
                // type is stored on the activity as "1" or "0" and reused as the argument to
                // updateSelectedGroups below.
                activity.type = "1";
                if (activity.selectedItems != null && activity.selectedItems.size() != 0) {
                    List<String> ids = new ArrayList<String>();
                    for (HashMap item : (List<HashMap>) activity.selectedItems) {
                        ids.add((String) item.get("policyId"));
                    }
                    activity.adapter.setGroupIds(ids);
                }
            } else {
                activity.type = "0";
                activity.adapter.getGroupIds().clear();
            }
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
            activity.updateSelectedGroups(activity.type);
        }
    }
}

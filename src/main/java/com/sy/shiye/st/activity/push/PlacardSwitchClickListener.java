/*
 * Turns placard reminders on or off to follow the first checkbox after a click, recording the URL
 * and index on the activity before sending the request.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

import com.sy.shiye.st.util.UrlConstants;

/**
 * Click listener for placard switch
 */
final class PlacardSwitchClickListener implements View.OnClickListener {
    private final MsgPushActivity activity;

    PlacardSwitchClickListener(MsgPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.firstCheckBox.isChecked()) {
            activity.filter = UrlConstants.openRemindPlacardUrl;
            // Indices 0 and 1 line up with SettingUpdateCallback's placard on and off cases.
            activity.index = 0;
        } else {
            activity.filter = UrlConstants.closeRemindPlacardUrl;
            activity.index = 1;
        }
        activity.sendPushRequest(activity.filter, activity.index);
    }
}

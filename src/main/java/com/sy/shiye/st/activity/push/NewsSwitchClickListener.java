/*
 * Turns news reminders on or off to match the second checkbox after a click, storing the chosen
 * URL and request index on the activity before sending.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

import com.sy.shiye.st.util.UrlConstants;

/**
 * Click listener for news switch
 */
final class NewsSwitchClickListener implements View.OnClickListener {
    private final MsgPushActivity activity;

    NewsSwitchClickListener(MsgPushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.secondCheckBox.isChecked()) {
            activity.filter = UrlConstants.openRemindNewsUrl;
            // Indices 2 and 3 line up with SettingUpdateCallback's news on and off cases.
            activity.index = 2;
        } else {
            activity.filter = UrlConstants.closeRemindNewsUrl;
            activity.index = 3;
        }
        activity.sendPushRequest(activity.filter, activity.index);
    }
}

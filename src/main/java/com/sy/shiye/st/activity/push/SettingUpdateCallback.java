/*
 * Confirms a reminder switch change: with a response code of 1 it sets the placard or news
 * checkbox to the state named by the type chosen at construction, and otherwise leaves the box as
 * it is.
 */
package com.sy.shiye.st.activity.push;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

/**
 * Callback for setting update
 */
final class SettingUpdateCallback implements MapConsumer {
    private final MsgPushActivity activity;
    private final int type;

    SettingUpdateCallback(MsgPushActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void accept(HashMap response) {
        try {
            // Types 0 to 3 match the indices set by PlacardSwitchClickListener and
            // NewsSwitchClickListener; any other type does nothing.
            switch (type) {
                case 0: // Turn on placard
                    // The code is parsed inside each case, so a missing or non-numeric code throws
                    // and the catch leaves the checkbox unchanged.
                    if (Integer.parseInt((String) response.get("code")) == 1) {
                        activity.firstCheckBox.setChecked(true);
                    }
                    break;
                case 1: // Turn off placard
                    if (Integer.parseInt((String) response.get("code")) == 1) {
                        activity.firstCheckBox.setChecked(false);
                    }
                    break;
                case 2: // Turn on news
                    if (Integer.parseInt((String) response.get("code")) == 1) {
                        activity.secondCheckBox.setChecked(true);
                    }
                    break;
                case 3: // Turn off news
                    if (Integer.parseInt((String) response.get("code")) == 1) {
                        activity.secondCheckBox.setChecked(false);
                    }
                    break;
            }
        } catch (Exception e) {
            // Ignore parsing errors
        }
    }
}

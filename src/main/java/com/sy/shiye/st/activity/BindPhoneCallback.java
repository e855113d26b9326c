/*
 * Handles the bind-phone response. Only when errorcode is "444" and msgcode is "1" does it open
 * CompleteUserInfoActivity, passing the activity's picUrl and nickName as extras paired by
 * position and true as the final flag. Any other response shows msgtxt.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import java.util.HashMap;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.MapHandler;

final class BindPhoneCallback implements MapHandler {
    final CompleteInfoPhoneActivity activity;

    BindPhoneCallback(CompleteInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap hashmap) {
        if ("444".equals(hashmap.get("errorcode")) && "1".equals(hashmap.get("msgcode"))) {
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, CompleteUserInfoActivity.class),
                    new String[] {"picUrl", "nickName"}, new String[] {activity.picUrl, activity.nickName}, true);
        } else {
            activity.showShortMsg((String) hashmap.get("msgtxt"));
        }
    }
}

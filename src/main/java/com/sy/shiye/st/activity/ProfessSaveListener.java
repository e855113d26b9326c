/*
 * Handles the reply to saving a chosen profession. On success it stores the profession name under
 * USER_PROFESSION in USER_INFO and opens CompleteUserInfoActivity, carrying the activity's picUrl
 * and nickName as extras; otherwise it shows the server's msgtxt.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import java.util.HashMap;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class ProfessSaveListener implements MapHandler {
    final RgProfessListActivity activity;
    private final String professionName;

    ProfessSaveListener(RgProfessListActivity activity, String professionName) {
        this.activity = activity;
        this.professionName = professionName;
    }

    @Override
    public final void handle(HashMap hashmap) {
        // Success needs both errorcode "444" and msgcode "1"; a match on only one of them falls
        // through to the message branch.
        if ("444".equals((String) hashmap.get("errorcode")) && "1".equals(hashmap.get("msgcode"))) {
            SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_PROFESSION", professionName);
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, CompleteUserInfoActivity.class),
                    new String[] {"picUrl", "nickName"}, new String[] {activity.picUrl, activity.nickName}, true);
        } else {
            activity.showShortMsg((String) hashmap.get("msgtxt"));
        }
    }
}

/*
 * Hides the activity's panel, then opens ReleaseAllMessagesActivity for a result under request
 * code 216, passing the current user id, nickname and a flag of "1".
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class EditClickListener implements View.OnClickListener {
    final NewViewActivity activity;

    EditClickListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hidePanel();
        // The key and value arrays pair by position: userId takes USER_ID and nickname takes
        // USER_NICK, both read through SharedPrefsUtil under USER_INFO.
        ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, ReleaseAllMessagesActivity.class),
                new String[] { "userId", "nickname", "flag" },
                new String[] { SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_ID"),
                        SharedPrefsUtil.getString2(activity, "USER_INFO", "USER_NICK"), "1" }, false, 216);
    }
}

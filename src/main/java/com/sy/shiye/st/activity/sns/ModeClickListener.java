/*
 * Routes a click by SNSMainActivity.currentPage. On page 0, the stored USER_ID is compared with
 * activity.userName: a match opens the room-man page directly, otherwise loadRoomInfo is called.
 * Page 1 opens WpReplayActivity for a result with request code 215. Other pages do nothing.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.WpReplayActivity;
import com.sy.shiye.st.activity.sns.roomman.SNSRoomManMainActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class ModeClickListener
    implements View.OnClickListener
{
    final SNSMainActivity activity;

    ModeClickListener(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (activity.currentPage)
        {
        default:
            return;
        case 0:
            // A user viewing their own room skips loadRoomInfo and goes straight to
            // SNSRoomManMainActivity.
            if (SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID").equals(activity.userName))
            {
                ActivityNav.startActivityWithExtras(activity, new Intent(activity, SNSRoomManMainActivity.class), new String[] { "roomManId" }, new String[] { activity.userName }, false);
                return;
            }
            activity.loadRoomInfo();
            return;
        // Case 1 falls out of the switch to the WpReplayActivity launch below.
        case 1:
        }
        ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, WpReplayActivity.class), new String[] { "roomManId" }, new String[] { activity.userName }, false, 215);
    }
}

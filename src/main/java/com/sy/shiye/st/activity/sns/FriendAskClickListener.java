/*
 * Opens SnsAnswerEditActivity in question mode when tapped: flag "2" is not "1", so that screen
 * shows the ask form, and request code 216 tags the result it returns.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class FriendAskClickListener implements View.OnClickListener {
    final SNSFriendInfoActivity activity;

    FriendAskClickListener(SNSFriendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, SnsAnswerEditActivity.class), new String[] { "flag", "roomManId", "roomId" }, new String[] { "2", activity.roomManName, activity.roomId }, false, 216);
    }
}

/*
 * Hides the side tab bar and opens SNSGroupInfoActivity. The room's roomMan, name, id and JID, the
 * activity's userName as roomManId, the nickname and the intro text are passed as extras.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class OpenGroupInfoClickListener
    implements View.OnClickListener
{
    final SNSMainActivity activity;

    OpenGroupInfoClickListener(SNSMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The bar is hidden before leaving, so it is already closed when the user returns to this
        // screen.
        activity.sideTabBar.setVisibility(View.GONE);
        Intent intent = new Intent(activity, SNSGroupInfoActivity.class);
        intent.putExtra("roomMan", activity.roomMan);
        intent.putExtra("roomName", activity.roomName);
        intent.putExtra("roomId", activity.roomId);
        intent.putExtra("roomJID", activity.roomJid);
        intent.putExtra("roomManId", activity.userName);
        intent.putExtra("uname", activity.userNickname);
        intent.putExtra("briefIntroText", activity.briefIntroText);
        ActivityNav.startActivity(activity, intent, false);
    }
}

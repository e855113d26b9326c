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
    public final void onClick(View paramView)
    {
        // The side tab bar is hidden first, so it is closed on return.
        activity.sideTabBar.setVisibility(8);
        Intent localIntent = new Intent(activity, SNSGroupInfoActivity.class);
        localIntent.putExtra("roomMan", activity.roomMan);
        localIntent.putExtra("roomName", activity.roomName);
        localIntent.putExtra("roomId", activity.roomId);
        localIntent.putExtra("roomJID", activity.roomJid);
        // The extra key names differ from the field names: "roomManId" carries userName and
        // "uname" carries userNickname.
        localIntent.putExtra("roomManId", activity.userName);
        localIntent.putExtra("uname", activity.userNickname);
        localIntent.putExtra("briefIntroText", activity.briefIntroText);
        ActivityNav.startActivity(activity, localIntent, false);
    }
}

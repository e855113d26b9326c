/*
 * Opens the chat-history list for the friend shown in SNSFriendInfoActivity, reading the displayed
 * nickname at click time and passing the activity fields under the keys as paired: userName as
 * "jid", roomName as "roomId" and userJid as "roomManJid".
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class FriendChatHistoryClickListener implements View.OnClickListener {
    final SNSFriendInfoActivity activity;
    
    FriendChatHistoryClickListener(SNSFriendInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        String jidLog = "roomManJid-----" + activity.userJid;
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, SNSFriendChatHistoryListActivity.class), new String[]{"nickname","jid", "roomId", "roomManJid" }, new String[]{ activity.nicknameText.getText().toString(), activity.userName, activity.roomName, activity.userJid }, false);
    }
    
}

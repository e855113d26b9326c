/*
 * Click listener that opens SNSFriendInfoActivity with string extras: the friend's nickname, head
 * picture, user name and user id from params, plus the roomId given at construction.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class FriendInfoClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final HashMap params;
    private final String roomId;

    FriendInfoClickListener(final BaseActivity activity, final HashMap params, final String roomId) {
        this.activity = activity;
        this.params = params;
        this.roomId = roomId;
    }

    @Override
    public final void onClick(final View v) {
        // Keys and values are matched by position, so both arrays must keep the same order. A key
        // absent from params is passed as a null extra.
        ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity,
            SNSFriendInfoActivity.class), new String[] { "nickname", "headPic", "userName",
            "userId", "roomId" }, new String[] { (String) this.params.get("nickname"),
            (String) this.params.get("headPic"), (String) this.params.get("userName"),
            (String) this.params.get("userId"), this.roomId }, false);
    }
}

/*
 * Handles a tap on a room in the group-room list. A row whose "userStatus" is "40" is refused, and
 * the stored nickname must be set and not the anonymous placeholder. With an XMPP connection that
 * is both connected and authenticated, the room opens at once. Otherwise a progress dialog is
 * shown, the listener waits briefly for a running re-login, closes any open connection and logs in
 * again, and JoinRoomCallback opens the room afterwards.
 */
package com.sy.shiye.st.view.sns;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sy.shiye.st.activity.UpdateNickActivity;
import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.activity.sns.SNSOfficeActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.LoginUtil;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.connection.ConnectionMonitor;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

import java.util.HashMap;

final class GroupRoomItemClickListener implements AdapterView.OnItemClickListener {
 GroupRoomItemClickListener(SNSGroupRoomView v) {
  this.roomView = v;
 }

 @Override
 public final void onItemClick(AdapterView parent, View view, int position, long id) {
  // A null or empty list ignores the tap, and position indexes roomItems directly, so it must
  // match the adapter's row order.
  if (!(this.roomView.roomItems == null || this.roomView.roomItems.size() == 0)) {
   final HashMap itemData = (HashMap) this.roomView.roomItems.get(position);
   if ("40".equals(itemData.get("userStatus"))) {
    this.roomView.mContext.showShortMsg("您没有进入该房间权限，请联系客服！");

    return;
   }
   if (CommonUtils.isEmpty(SharedPrefsUtil.getString2(this.roomView.mContext.getApplicationContext(), "USER_INFO",
     "USER_NICK")) || "匿名".equals(SharedPrefsUtil.getString2(this.roomView.mContext.getApplicationContext(), "USER_INFO", "USER_NICK"))) {
    this.roomView.mContext.showShortMsg("请设置用户昵称后再进入房间");
    this.roomView.mContext.startActivityForResult(new Intent(this.roomView.mContext, UpdateNickActivity.class), 213);
    return;
   }
   try {
    // Any exception from clearing the reconnecting flag is swallowed, so it cannot stop the tap
    // from going on to the connection check.
    ConnectionMonitor.setReconnecting(false);
   } catch (Exception e) {
   }

   if (XmppConnectionManager.getInstance().getConnection().isConnected()
     && XmppConnectionManager.getInstance().getConnection().isAuthenticated()) {
    if ("客服在线".equals(itemData.get("naturalName"))) {
     ActivityNav.startActivityForResultWithExtras(this.roomView.mContext, new Intent(this.roomView.mContext, SNSOfficeActivity.class), new String[]{
       "roomName", "roomId", "roomMan", "username", "type", "briefIntroText", "uname", "roomJID"}, new String[]{
       (String) itemData.get("naturalName"),
       new StringBuilder(String.valueOf((String) itemData.get("name"))).append("@").append(
        (String) itemData.get("subDomain")).append(".").append((String) itemData.get("host")).toString(),
       (String) itemData.get("description"), (String) itemData.get("username"), "2",
       (String) itemData.get("briefIntroText"), (String) itemData.get("uname"), (String) itemData.get("roomID")},
       false, 216);
    } else {
     Intent sns = new Intent(this.roomView.mContext, SNSMainActivity.class);
     sns.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     // A time-based action makes each launch intent distinct from earlier ones, while
     // FLAG_ACTIVITY_SINGLE_TOP reuses an instance that is already on top.
     sns.setAction(Long.toString(System.currentTimeMillis()));
     ActivityNav.startActivityForResultWithExtras(this.roomView.mContext, sns, new String[]{"roomName",
       "roomId", "roomMan", "username", "type", "briefIntroText", "uname", "roomJID", "position"},
       new String[]{(String) itemData.get("naturalName"),
         new StringBuilder(String.valueOf((String) itemData.get("name"))).append("@").append(
          (String) itemData.get("subDomain")).append(".").append((String) itemData.get("host")).toString(),
         (String) itemData.get("description"), (String) itemData.get("username"), "1",
         (String) itemData.get("briefIntroText"), (String) itemData.get("uname"),
         (String) itemData.get("roomID"), new StringBuilder(String.valueOf(position)).toString()}, false, 216);
    }
   } else {
    this.roomView.mContext.showProgressDialog("", "进入房间...", false);
    // wait up to four times for a running re-login to finish
    int loop = 0;
    // Each pass sleeps 500 ms on the thread that delivered the click, so with at most four passes
    // it blocks for about 2 seconds while isRelogging stays true.
    while (ConnectionMonitor.isRelogging() && loop < 4) {
     loop++;
     try {
      Thread.sleep(500L);
     } catch (Exception e) {
     }
    }
    // A connection that is open but not authenticated is closed first, so loginWithCallback starts
    // from a disconnected state.
    if (XmppConnectionManager.getInstance().getConnection().isConnected()) {
     XmppConnectionManager.getInstance().getConnection().disconnect();
    }
    // The item map and position are handed to the callback so it can build the same extras once
    // login reports a result.
    LoginUtil.loginWithCallback(this.roomView.mContext, new JoinRoomCallback(this, itemData, position));
   }
  }
 }

 final SNSGroupRoomView roomView;
}

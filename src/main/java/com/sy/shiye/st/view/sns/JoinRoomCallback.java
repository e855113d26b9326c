/*
 * Finishes entering a room after the fresh login started by GroupRoomItemClickListener. It first
 * dismisses the progress dialog. Only on result code 0 does it open the room, with the same extras
 * the click listener builds for an already-connected session: SNSOfficeActivity for the
 * customer-service room and SNSMainActivity otherwise. Any other code leaves the user on the list.
 */
package com.sy.shiye.st.view.sns;

import android.content.Intent;

import com.sy.shiye.st.activity.sns.SNSMainActivity;
import com.sy.shiye.st.activity.sns.SNSOfficeActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.xmpp.task.ConnectionResultListener;

import java.util.HashMap;

final class JoinRoomCallback implements ConnectionResultListener {
 JoinRoomCallback(GroupRoomItemClickListener parent, final HashMap data, final int position) {
  this.parent = parent;
  this.data = data;
  this.position = position;
 }

 @Override
 public final void onResult(int code) {
  // The dialog is dismissed before the switch, so the dialog shown during login closes on success
  // and failure alike.
  this.parent.roomView.mContext.dismissProgressDialog();
  switch (code) {
   // The keys and values here must stay in step with GroupRoomItemClickListener, which opens the
   // same activities when the connection is already authenticated.
   case 0 :
    if ("客服在线".equals(this.data.get("naturalName"))) {
     ActivityNav
       .startActivityForResultWithExtras(
         this.parent.roomView.mContext,
         new Intent(this.parent.roomView.mContext,
           SNSOfficeActivity.class),
         new String[]{"roomName",
           "roomId", "roomMan", "username",
           "type", "briefIntroText", "uname",
           "roomJID"},
         new String[]{
           (String) this.data
             .get("naturalName"),
           new StringBuilder(
             String.valueOf((String) this.data
               .get("name")))
             .append("@")
             .append(
               (String) this.data
                 .get("subDomain"))
             .append(".")
             .append(
               (String) this.data
                 .get("host"))
             .toString(),
           (String) this.data
             .get("description"),
           (String) this.data
             .get("username"),
           "2",
           (String) this.data
             .get("briefIntroText"),
           (String) this.data.get("uname"),
           (String) this.data
             .get("roomID")}, false, 216);
    } else {
     Intent sns = new Intent(this.parent.roomView.mContext,
       SNSMainActivity.class);
     sns.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     // A time-based action with FLAG_ACTIVITY_SINGLE_TOP is used as in the click listener. The
     // position goes out as a decimal string, so 3 becomes "3", and the result returns with
     // request code 216.
     sns.setAction(Long.toString(System
       .currentTimeMillis()));
     ActivityNav.startActivityForResultWithExtras(
       this.parent.roomView.mContext, sns, new String[]{
         "roomName", "roomId", "roomMan",
         "username", "type", "briefIntroText", "uname",
         "roomJID", "position"},
       new String[]{
         (String) this.data.get("naturalName"),
         new StringBuilder(String
           .valueOf((String) this.data
             .get("name"))).append("@")
           .append(
             (String) this.data
               .get("subDomain"))
           .append(".")
           .append((String) this.data.get("host"))
           .toString(),
         (String) this.data.get("description"),
         (String) this.data.get("username"), "1",
         (String) this.data.get("briefIntroText"),
         (String) this.data.get("uname"),
         (String) this.data.get("roomID"),
         new StringBuilder(String
           .valueOf(this.position)).toString()},
       false, 216);
    }
    break;
   default :
    break;
  }
 }

 final GroupRoomItemClickListener parent;
 private final HashMap data;
 private final int position;
}

/*
 * Sends one chat message to the group room. It reuses the view's chatRoom when that room is joined
 * and otherwise joins again. After a successful join it records the connection user, sends the
 * JSON text, stores a hash of text messages, clears the pending messages and sends message 3 to
 * the view's handler. If the first join fails, it waits one second and tries exactly once more.
 */
package com.sy.shiye.st.view.sns;

import org.json.JSONObject;

import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.xmpp.connection.ChatRoomHelper;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class SendMessageTask implements Runnable {
 SendMessageTask(SNSGroupChatingView view, JSONObject message, ChatMessage chatMessage) {
  this.view = view;
  this.message = message;
  this.chatMessage = chatMessage;
 }

 @Override
 public final void run() {
  // Rejoin when there is no room or it is not joined.
  if (this.view.chatRoom == null || !this.view.chatRoom.isJoined()) {
   this.view.chatRoom = ChatRoomHelper.joinRoom(this.view.nickname, this.view.roomJid);
  }

  if (this.view.chatRoom != null && this.view.chatRoom.isJoined()) {
   // onRoomJoined runs before each send on every successful path, including when the room was
   // already joined.
   this.view.onRoomJoined();
   this.view.currentUser = XmppConnectionManager.getInstance().getConnection().getUser();
    try {
     this.view.chatRoom.sendMessage(this.message.toString());
     if ("0".equals(this.message.getString("msgType"))) {
      // Only messages whose msgType is "0" update lastMessageHash, which is computed from the
      // content with digestHex. Other types leave the previous hash in place.
      this.view.lastMessageHash = CryptoUtils.digestHex(this.chatMessage.getContent(), false);
     }
    } catch (Exception e) {
     // A failed send is only logged, and sendStatus still becomes 1 and the pending messages are
     // still cleared after it.
     e.printStackTrace();
    }
   // sendStatus, pendingMessages and the handler message change only after a successful join. If
   // both joins fail, none of them is touched.
   this.view.sendStatus = 1;
   this.view.pendingMessages.clear();
   this.view.handler.sendEmptyMessage(3);
  } else {
   // wait a moment and try joining the room once more
   try {
    // An interrupt only ends the pause early, and the single retry below still happens.
    Thread.sleep(1000L);
   } catch (InterruptedException e) {
    e.printStackTrace();
   }

   // The retry repeats the same steps as the first success path.
   this.view.chatRoom = ChatRoomHelper.joinRoom(this.view.nickname, this.view.roomJid);
   if (this.view.chatRoom != null && this.view.chatRoom.isJoined()) {
    this.view.onRoomJoined();
    this.view.currentUser = XmppConnectionManager.getInstance().getConnection().getUser();
     try {
      this.view.chatRoom.sendMessage(this.message.toString());

      if ("0".equals(this.message.getString("msgType"))) {
       if ("".equals(this.chatMessage.getContent())) {
        this.view.lastMessageHash = CryptoUtils.digestHex(this.chatMessage.getContent(), false);
       } else {
        this.view.lastMessageHash = CryptoUtils.digestHex(this.chatMessage.getContent(), false);
       }
      }
     } catch (Exception e) {
      e.printStackTrace();
     }

    this.view.sendStatus = 1;
    this.view.pendingMessages.clear();
    this.view.handler.sendEmptyMessage(3);
   }
  }
 }

 final SNSGroupChatingView view;
 private final JSONObject message;
 private final ChatMessage chatMessage;
}

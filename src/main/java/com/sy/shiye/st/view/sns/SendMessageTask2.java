/*
 * Sends one JSON chat message to the room of a SNSOfficeGroupChatingView, joining the room first
 * when needed. If the join fails twice, 2 seconds apart, it returns without sending. After a send,
 * a text message (msgType "0") stores a hex digest of its content in messageContent, or of its
 * picture URL when the content is empty. Then sendStatus becomes 1 and the message list is cleared
 * and reloaded.
 */
package com.sy.shiye.st.view.sns;

import org.json.JSONObject;

import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.xmpp.model.ChatMessage;
import com.sy.shiye.st.xmpp.connection.ChatRoomHelper;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

final class SendMessageTask2 implements Runnable {
   final SNSOfficeGroupChatingView chatView;
   private final JSONObject message;
   private final ChatMessage chatMessage;

   /**
    * message is the form actually sent; chatMessage supplies the text or picture URL that gets
    * hashed.
    */
   SendMessageTask2(SNSOfficeGroupChatingView chatView, JSONObject message, ChatMessage chatMessage) {
      this.chatView = chatView;
      this.message = message;
      this.chatMessage = chatMessage;
   }

   @Override
   public final void run() {
      // Join state is checked again on each run because chatRoom is a shared field that
      // ReconnectTask2 also replaces.
      if(this.chatView.chatRoom == null || !this.chatView.chatRoom.isJoined()) {
         this.chatView.chatRoom = ChatRoomHelper.joinRoom(this.chatView.nickname, this.chatView.roomJid);
      }

      if(this.chatView.chatRoom != null && this.chatView.chatRoom.isJoined()) {
         this.chatView.onConnected();
         this.chatView.roomInfo = XmppConnectionManager.getInstance().getConnection().getUser();
      } else {
         // retry once after a pause; if it still fails, the message is not sent
         try {
            Thread.sleep(2000L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         this.chatView.chatRoom = ChatRoomHelper.joinRoom(this.chatView.nickname, this.chatView.roomJid);
         // A second failed join returns here, so sendStatus, messageContent and the message list
         // stay unchanged.
         if(this.chatView.chatRoom == null || !this.chatView.chatRoom.isJoined()) {
            return;
         }

         this.chatView.onConnected();
         this.chatView.roomInfo = XmppConnectionManager.getInstance().getConnection().getUser();
      }

      try {
         // Any failure here is logged, whether in sending or in hashing. The status update
         // and refresh below are then skipped.
         this.chatView.chatRoom.sendMessage(this.message.toString());
         if("0".equals(this.message.getString("msgType"))) {
            if("".equals(this.chatMessage.getContent())) {
               // An image-only message has empty content, so its picture URL is hashed instead,
               // giving messageContent a value for either kind.
               this.chatView.messageContent = CryptoUtils.digestHex(this.chatMessage.getPicUrl(), false);
            } else {
               this.chatView.messageContent = CryptoUtils.digestHex(this.chatMessage.getContent(), false);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      // Set to 1 only once the send above has completed.
      this.chatView.sendStatus = 1;
      // The list is emptied before refreshMessages(true), so the reload starts from an empty list.
      this.chatView.messages.clear();
      this.chatView.refreshMessages(true);
   }
}

/*
 * Rejoins the chat room of a SNSOfficeGroupChatingView. It joins only when there is no room or the
 * room is not joined. On success it calls onConnected and stores the connection's user in
 * roomInfo. After a failure it waits 2 seconds and tries once more; if that also fails it waits 4
 * more seconds and finishes the activity. It blocks in Thread.sleep for up to six seconds, and
 * onFinished runs at the end on every path.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.xmpp.connection.ChatRoomHelper;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

final class ReconnectTask2 implements Runnable {
   final SNSOfficeGroupChatingView chatView;

   ReconnectTask2(SNSOfficeGroupChatingView chatView) {
      this.chatView = chatView;
   }

   @Override
   public final void run() {
      if(this.chatView.chatRoom == null || !this.chatView.chatRoom.isJoined()) {
         this.chatView.chatRoom = ChatRoomHelper.joinRoom(this.chatView.nickname, this.chatView.roomJid);
      }

      if(this.chatView.chatRoom != null && this.chatView.chatRoom.isJoined()) {
         this.chatView.onConnected();
         this.chatView.roomInfo = XmppConnectionManager.getInstance().getConnection().getUser();
      } else {
         // retry once after a pause; if it still fails, close the screen
         try {
            Thread.sleep(2000L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         // The retry joins without rechecking, replacing whatever chatRoom the first attempt left.
         this.chatView.chatRoom = ChatRoomHelper.joinRoom(this.chatView.nickname, this.chatView.roomJid);
         if(this.chatView.chatRoom != null && this.chatView.chatRoom.isJoined()) {
            this.chatView.onConnected();
            this.chatView.roomInfo = XmppConnectionManager.getInstance().getConnection().getUser();
         } else {
            try {
               Thread.sleep(4000L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            // The activity is finished here, but onFinished below still runs afterwards.
            this.chatView.mContext.finish();
         }
      }

      this.chatView.onFinished();
   }
}

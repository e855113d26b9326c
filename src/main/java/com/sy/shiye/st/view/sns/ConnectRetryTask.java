/*
 * Forces a fresh join of the group chat room and, once joined, wires up listeners and reloads the
 * message list from its first page. Up to three joins are tried: one at the start, one right after
 * it, and one after a one-second pause. On success it records the connection user, resets paging
 * to page 1 with loadType 1, clears the cache and message lists, and calls loadForumList(false).
 * Exceptions after the first join are swallowed.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.xmpp.connection.ChatRoomHelper;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

final class ConnectRetryTask implements Runnable {
	final SNSGroupChatingView groupView;

	ConnectRetryTask(SNSGroupChatingView groupView) {
		this.groupView = groupView;
	}

	@Override
	public final void run() {

		  // Clearing chatRoom first means the check below always passes, so an existing room
		  // object is never reused.
		  this.groupView.chatRoom = null;
          if ((this.groupView.chatRoom
                  == null)
                  || (this.groupView.chatRoom.isJoined()        
                  == false))
              this.groupView.chatRoom = ChatRoomHelper.joinRoom(this.groupView.nickname, this.groupView.roomJid);  
              try {  
            	  if (this.groupView.chatRoom == null || this.groupView.chatRoom.isJoined() == false)
            		  this.groupView.chatRoom = ChatRoomHelper.joinRoom(this.groupView.nickname, this.groupView.roomJid);
            	  if (this.groupView.chatRoom ==null || this.groupView.chatRoom.isJoined()== false){
                      try {
                              Thread.sleep(1000L);
                      } catch (InterruptedException e) {
                              e.printStackTrace();
                      }
                      this.groupView.chatRoom = ChatRoomHelper.joinRoom(this.groupView.nickname, this.groupView.roomJid);
                      if (this.groupView.chatRoom == null ||this.groupView.chatRoom.isJoined() ==false){
                              // All three joins failed: the soft keyboard is hidden if the input
                              // manager is active, and no further join is attempted.
                              if (this.groupView.inputManager.isActive())
                                this.groupView.inputManager.hideSoftInputFromWindow(this.groupView
                                      .inputView.getWindowToken(), 0);
                              Thread.sleep(500L);
                            } else {
                              this.groupView.addRoomListeners();
                              this.groupView.connectionUser = XmppConnectionManager.getInstance().getConnection().getUser();
                              this.groupView.pageIndex = 1;
                              this.groupView.loadType = 1;
                              this.groupView.cacheList.clear();
                              this.groupView.messageList.clear();
                              this.groupView.loadForumList(false);
                            } 
                } else {
                    this.groupView.addRoomListeners();
                    this.groupView.connectionUser = XmppConnectionManager.getInstance().getConnection().getUser();
                    this.groupView.pageIndex = 1;
                    this.groupView.loadType = 1;
                    this.groupView.cacheList.clear();
                    this.groupView.messageList.clear();
                    this.groupView.loadForumList(false);
            	  }
             } catch (Exception ignored) {
            	   }
            	
	}
}

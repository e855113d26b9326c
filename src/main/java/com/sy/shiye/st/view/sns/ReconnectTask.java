/*
 * Makes sure the group chat room is joined and then loads data. An already joined room is kept;
 * otherwise it joins, and on failure it waits two seconds and tries once more. Success adds the
 * room listeners and records the connection user. A second failure posts FinishOnFailTask on
 * groupView.handler to run five seconds later. loadData is called on every path, whether or not
 * the room is joined.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.xmpp.connection.ChatRoomHelper;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

final class ReconnectTask implements Runnable{
	final SNSGroupChatingView groupView;

	ReconnectTask(SNSGroupChatingView groupView) {
		this.groupView = groupView;
	}

	@Override
	public final void run() {
              if ((this.groupView.chatRoom==  null) || (this.groupView.chatRoom.isJoined()== false)){
                this.groupView.chatRoom = ChatRoomHelper.joinRoom(groupView.nickname, groupView.roomJid);  
              }
              if (this.groupView.chatRoom !=  null &&this.groupView.chatRoom.isJoined() ==true){
                this.groupView.addRoomListeners();
                this.groupView.connectionUser = XmppConnectionManager.getInstance().getConnection().getUser();
              }else{
                      try {
                              // Thread.sleep blocks whichever thread runs this task for the two
                              // seconds.
                              Thread.sleep(2000L);
                      } catch (InterruptedException e) {
                              e.printStackTrace();
                      }
                      this.groupView.chatRoom = ChatRoomHelper.joinRoom(groupView.nickname, groupView.roomJid);
                      if (this.groupView.chatRoom != null && this.groupView.chatRoom.isJoined() ==true){
                        this.groupView.addRoomListeners();
                        this.groupView.connectionUser = XmppConnectionManager.getInstance().getConnection().getUser();
                      } else{
        	                      this.groupView.handler.postDelayed(new FinishOnFailTask(this),
        	                              5000L);
                        	}
              }
            this.groupView.loadData();
        }
}

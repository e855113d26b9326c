/*
 * Joins a multi-user chat room over the shared XMPP connection and registers a chat listener that
 * turns incoming messages into broadcasts. joinRoom connects first if needed. It returns null for
 * an empty room or nickname or on any exception, and a failed join also disconnects and clears
 * ConnectionHolder.manager.
 */
package com.sy.shiye.st.xmpp.connection;

import android.content.Context;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.MultiUserChat;

public final class ChatRoomHelper
{
  public static MultiUserChat joinRoom(String nickName, String roomId)
  {
    MultiUserChat chat = null;
    try
    {
      XMPPConnection connection = XmppConnectionManager.getInstance().getConnection();
      try
      {
        // A failed connect is only printed, and execution continues to the checks and the join
        // attempt.
        if (!connection.isConnected())
           connection.connect();
      } catch (XMPPException e) {
    	  e.printStackTrace();
      }
      String str = "shiye-----connection---" + connection + "---roomId---" + roomId + "---nickName---" + nickName;
      if ((connection == null) || (CommonUtils.isEmpty(roomId)) || (CommonUtils.isEmpty(nickName)))
        return null;

      try
      {
        chat = new MultiUserChat(connection, roomId);
        // nickName is the occupant name in the room; any exception from creating or joining leaves
        // chat null.
        chat.join(nickName);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        chat = null;
        // Drop the connection and the cached manager so the next call starts fresh
        if (connection.isConnected())
        {
          connection.disconnect();
          ConnectionHolder.manager = null;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
    return chat;
  }

  public static void registerListener(Context context)
  {
    // Each call adds another ConnectionListenerRegistrar to the current connection's chat manager.
    // Every registered one attaches its own message listener to each new chat.
    XmppConnectionManager.getInstance().getConnection().getChatManager().addChatListener(new ConnectionListenerRegistrar(context));
  }
}

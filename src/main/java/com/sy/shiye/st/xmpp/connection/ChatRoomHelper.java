package com.sy.shiye.st.xmpp.connection;

import android.content.Context;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.MultiUserChat;

public final class ChatRoomHelper
{
  public static MultiUserChat joinRoom(String paramString1, String paramString2)
  {
    MultiUserChat localObject = null;
    try
    {
      XMPPConnection localConnection = XmppConnectionManager.getInstance().getConnection();
      try
      {
        if (!localConnection.isConnected())
           localConnection.connect();
      } catch (XMPPException localConnectException) {
    	  localConnectException.printStackTrace();
      }
      String str = "shiye-----connection---" + localConnection + "---roomId---" + paramString2 + "---nickName---" + paramString1;
      if ((localConnection == null) || (CommonUtils.isEmpty(paramString2)) || (CommonUtils.isEmpty(paramString1)))
        return null;

      try
      {
        localObject = new MultiUserChat(localConnection, paramString2);
        localObject.join(paramString1);
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
        localObject = null;
        // Drop the connection and the cached manager so the next call starts fresh
        if (localConnection.isConnected())
        {
          localConnection.disconnect();
          ConnectionHolder.manager = null;
        }
      }
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
      return null;
    }
    return localObject;
  }

  public static void registerListener(Context paramContext)
  {
    XmppConnectionManager.getInstance().getConnection().getChatManager().addChatListener(new ConnectionListenerRegistrar(paramContext));
  }
}

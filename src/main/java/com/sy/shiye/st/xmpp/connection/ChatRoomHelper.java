package com.sy.shiye.st.xmpp.connection;

import android.content.Context;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.xmpp.holder.ConnectionHolder;

import org.jivesoftware.smack.ap;
import org.jivesoftware.smack.aq;

public final class ChatRoomHelper
{
  public static org.jivesoftware.a.a.c_2 joinRoom(String paramString1, String paramString2)
  {
    org.jivesoftware.a.a.c_2 localObject = null;
    try
    {
      ap localConnection = XmppConnectionManager.getInstance().getConnection();
      try
      {
        if (!localConnection.g())
           localConnection.k();
      } catch (aq localConnectException) {
    	  localConnectException.printStackTrace();
      }
      String str = "shiye-----connection---" + localConnection + "---roomId---" + paramString2 + "---nickName---" + paramString1;
      if ((localConnection == null) || (CommonUtils.isEmpty(paramString2)) || (CommonUtils.isEmpty(paramString1)))
        return null;

      try
      {
        localObject = new org.jivesoftware.a.a.c_2(localConnection, paramString2);
        localObject.a(paramString1);
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
        // Drop the connection and the cached manager so the next call starts fresh
        if (localConnection.g())
        {
          localConnection.o();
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
    XmppConnectionManager.getInstance().getConnection().m().a(new ConnectionListenerRegistrar(paramContext));
  }
}

package com.sy.shiye.st.xmpp.connection;

import android.content.Context;
import android.content.Intent;

import com.sy.shiye.st.util.CommonUtils;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

final class MessageBroadcastListener
  implements MessageListener
{
  final ConnectionListenerRegistrar registrar;
  private final Context context;

  MessageBroadcastListener(ConnectionListenerRegistrar paramConnectionListenerRegistrar, Context paramContext)
  {
    this.registrar = paramConnectionListenerRegistrar;
    this.context = paramContext;
  }

  @Override
  public final void processMessage(Chat paramChat, Message paramMessage)
  {
    paramMessage.getBody();
    String str1 = "";
    String str2 = "";
    String str3 = "";
    try
    {
      str3 = paramMessage.getProperty("moduleFlag").toString();
      str2 = paramMessage.getProperty("contentId").toString();
      str1 = paramMessage.getProperty("content").toString();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    if (!CommonUtils.isEmpty(str1))
    {
      Context localContext = this.context;
      Intent localIntent = new Intent();
      localIntent.setAction("com.sy.shiye.st.msgreciver");
      localIntent.setPackage(localContext.getPackageName());
      localIntent.putExtra("shiye_msg", str1);
      localIntent.putExtra("shiye_msgId", str2);
      localIntent.putExtra("shiye_msgFlag", str3);
      localContext.sendBroadcast(localIntent);
    }
  }
}

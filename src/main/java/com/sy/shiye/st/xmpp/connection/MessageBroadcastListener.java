/*
 * Turns each incoming chat message into an app-local broadcast. It reads the moduleFlag, contentId
 * and content packet properties and, when content is non-empty, sends action
 * com.sy.shiye.st.msgreciver limited to this app's package, with the three values as extras.
 */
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

  MessageBroadcastListener(ConnectionListenerRegistrar registrar, Context context)
  {
    this.registrar = registrar;
    this.context = context;
  }

  @Override
  public final void processMessage(Chat chat, Message msg)
  {
    msg.getBody();
    String content = "";
    String contentId = "";
    String moduleFlag = "";
    try
    {
      // Properties are read in this order, so a missing moduleFlag or contentId makes toString
      // throw and leaves the later values empty. A missing content therefore always means no
      // broadcast.
      moduleFlag = msg.getProperty("moduleFlag").toString();
      contentId = msg.getProperty("contentId").toString();
      content = msg.getProperty("content").toString();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (!CommonUtils.isEmpty(content))
    {
      Context context = this.context;
      Intent intent = new Intent();
      intent.setAction("com.sy.shiye.st.msgreciver");
      intent.setPackage(context.getPackageName());
      intent.putExtra("shiye_msg", content);
      intent.putExtra("shiye_msgId", contentId);
      intent.putExtra("shiye_msgFlag", moduleFlag);
      context.sendBroadcast(intent);
    }
  }
}

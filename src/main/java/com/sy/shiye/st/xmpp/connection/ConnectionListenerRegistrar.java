package com.sy.shiye.st.xmpp.connection;

import android.content.Context;

final class ConnectionListenerRegistrar
  implements org.jivesoftware.smack.ChatManagerListener
{
  private final Context context;

  ConnectionListenerRegistrar(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  public final void chatCreated(org.jivesoftware.smack.Chat paramChat, boolean paramBoolean)
  {
    paramChat.addMessageListener(new MessageBroadcastListener(this, this.context));
  }
}

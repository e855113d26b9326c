package com.sy.shiye.st.xmpp.connection;

import android.content.Context;

final class ConnectionListenerRegistrar
  implements org.jivesoftware.smack.g
{
  private final Context context;

  ConnectionListenerRegistrar(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  public final void a(org.jivesoftware.smack.c_2 paramChat)
  {
    paramChat.a(new MessageBroadcastListener(this, this.context));
  }
}

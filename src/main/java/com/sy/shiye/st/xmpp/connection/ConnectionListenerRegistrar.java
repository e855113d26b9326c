/*
 * Chat-manager listener that attaches a MessageBroadcastListener, holding the registration
 * context, to every chat created, whether locally or remotely.
 */
package com.sy.shiye.st.xmpp.connection;

import android.content.Context;

final class ConnectionListenerRegistrar
  implements org.jivesoftware.smack.ChatManagerListener
{
  private final Context context;

  ConnectionListenerRegistrar(Context context)
  {
    this.context = context;
  }

  @Override
  public final void chatCreated(org.jivesoftware.smack.Chat chat, boolean createdLocally)
  {
    chat.addMessageListener(new MessageBroadcastListener(this, this.context));
  }
}

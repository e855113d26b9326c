/*
 * Static holder for the current XmppConnectionManager and an AccountConfig. getInstance reads and
 * fills manager, and ChatRoomHelper sets it to null after a failed room join.
 */
package com.sy.shiye.st.xmpp.holder;

import com.sy.shiye.st.xmpp.config.AccountConfig;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

public final class ConnectionHolder
{
  private static AccountConfig config;
  public static XmppConnectionManager manager;

  public static AccountConfig getConfig()
  {
    return config;
  }

  public static void setConfig(AccountConfig accountConfig)
  {
    config = accountConfig;
  }
}

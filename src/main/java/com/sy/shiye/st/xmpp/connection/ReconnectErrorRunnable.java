/*
 * Posted to the current activity's handler after a stream conflict; it builds the login dialog for
 * the current activity with LoginUtil.showLoginDialog and shows it.
 */
package com.sy.shiye.st.xmpp.connection;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.LoginUtil;

final class ReconnectErrorRunnable
  implements Runnable
{
  final ConnectionMonitor monitor;

  ReconnectErrorRunnable(ConnectionMonitor monitor)
  {
    this.monitor = monitor;
  }

  @Override
  public final void run()
  {
    BaseActivity activity = AppConfig.getCurrentActivity();
    new DialogDismissHandler(this);
    LoginUtil.showLoginDialog(activity).show();
  }
}

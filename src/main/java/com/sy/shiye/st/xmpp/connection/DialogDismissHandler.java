/*
 * Task that holds the ReconnectErrorRunnable creating it; its execute body is empty and does no
 * work.
 */
package com.sy.shiye.st.xmpp.connection;

import com.sy.shiye.st.util.Task;

final class DialogDismissHandler
  implements Task
{
  final ReconnectErrorRunnable runnable;

  DialogDismissHandler(ReconnectErrorRunnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public final void execute()
  {
  }
}

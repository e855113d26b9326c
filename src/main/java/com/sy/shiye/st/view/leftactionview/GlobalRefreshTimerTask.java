/*
 * On each timer tick, consumes the view's pending flag and, only if it was set, sends message 250
 * to the view's handler.
 */
package com.sy.shiye.st.view.leftactionview;

import java.util.TimerTask;

final class GlobalRefreshTimerTask extends TimerTask
{
  final AShareIndexGlobalView owner;

  GlobalRefreshTimerTask(AShareIndexGlobalView owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    if (this.owner.pending)
    {
      this.owner.pending = false;
      this.owner.handler.sendEmptyMessage(250);
    }
  }
}

package com.sy.shiye.st.view.leftactionview;

import com.sy.shiye.st.util.HttpUtil;

final class GlobalRefreshTask
implements Runnable
{
  final AShareIndexGlobalView owner;

  GlobalRefreshTask(AShareIndexGlobalView owner)
  {
    this.owner = owner;
  }

  /**
   * When run, it starts the refresh timer with HttpUtil's current error count as its period.
   */
  public final void run()
  {
    this.owner.startTimer(HttpUtil.getErrorCount());
  }
}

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
   * When run, it hands HttpUtil's current error count to setListData.
   */
  public final void run()
  {
    this.owner.setListData(HttpUtil.getErrorCount());
  }
}

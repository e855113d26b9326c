/*
 * Runnable that reaches the main activity through the page-change listener. It re-enables the
 * globalView timer, then starts it with HttpUtil.getErrorCount() as the argument.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import com.sy.shiye.st.util.HttpUtil;

final class DataRefreshTask implements Runnable
{
  final AshareIndexMainActivity.MyOnPageChangeListener listener;

  DataRefreshTask(AshareIndexMainActivity.MyOnPageChangeListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    this.listener.activity.globalView.enableTimer();
    this.listener.activity.globalView.startTimer(HttpUtil.getErrorCount());
  }
}

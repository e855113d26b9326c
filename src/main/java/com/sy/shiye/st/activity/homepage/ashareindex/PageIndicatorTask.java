/*
 * Runnable that calls startUpdates on the main activity's rankingView, reaching it through the
 * page-change listener.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

final class PageIndicatorTask implements Runnable
{
  final AshareIndexMainActivity.MyOnPageChangeListener listener;

  PageIndicatorTask(AshareIndexMainActivity.MyOnPageChangeListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    this.listener.activity.rankingView.startUpdates();
  }
}

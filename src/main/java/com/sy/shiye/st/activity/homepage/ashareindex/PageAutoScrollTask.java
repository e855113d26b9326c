/*
 * Runnable that starts the main activity's marketView timer with the value 5000, reaching the
 * activity through the page-change listener.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

final class PageAutoScrollTask implements Runnable
{
  final AshareIndexMainActivity.MyOnPageChangeListener listener;

  PageAutoScrollTask(AshareIndexMainActivity.MyOnPageChangeListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    this.listener.activity.marketView.startTimer(5000);
  }
}

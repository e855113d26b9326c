/*
 * Delayed task posted by ReplayLikeTouchListener 500 ms after a like; it hides tipText again
 * through the listener's activity reference.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.View;

final class ReplayLikeHideRunnable
  implements Runnable
{
  private final ReplayLikeTouchListener listener;
  
  ReplayLikeHideRunnable(ReplayLikeTouchListener replayLikeTouchListener)
  {
    this.listener = replayLikeTouchListener;
  }
  
  @Override
  public final void run()
  {
    this.listener.activity.tipText.setVisibility(View.GONE);
  }
}

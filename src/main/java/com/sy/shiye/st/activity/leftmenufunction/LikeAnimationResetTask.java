package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/** Hides the like-confirmation text view after animation delay. */
final class LikeAnimationResetTask implements Runnable {
  final LikeTouchListener owner;
  
  LikeAnimationResetTask(LikeTouchListener owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // Ends the feedback that LikeTouchListener shows, 500 ms after the tap.
    owner.activity.titleText.setVisibility(View.GONE);
  }
}

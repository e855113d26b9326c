/*
 * Runs the like action on the finger-up of a tap: it plays the animation on titleText, swaps the
 * like button to its pressed icon and colour, and raises the shown count by one locally.
 * LikeAnimationResetTask hides titleText again through detailHandler after 500 ms.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.sy.shiye.st.R;

import com.sy.shiye.st.util.CommonUtils;

/** Handles like/thumbs-up touch with animation reset and optimistic UI update. */
final class LikeTouchListener implements View.OnTouchListener {
  final NewViewDetailActivity activity;
  
  LikeTouchListener(NewViewDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Consuming ACTION_DOWN is needed for ACTION_UP to reach this listener.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    
    if (event.getAction() == MotionEvent.ACTION_UP) {
      if (CommonUtils.isFastClick()) {
        return false;
      }
      
      activity.likeButton.setEnabled(false);
      activity.titleText.setVisibility(View.VISIBLE);
      Animation likeAnim = AnimationUtils.loadAnimation(activity, 2130968576);
      activity.titleText.setAnimation(likeAnim);
      activity.detailHandler.postDelayed(new LikeAnimationResetTask(this), 500L);
      Drawable dl = activity.getResources().getDrawable(R.drawable.ltk_itemtpicon01_p);
      // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
      // minimum size.
      dl.setBounds(0, 0, dl.getMinimumWidth(), dl.getMinimumHeight());
      activity.likeButton.setCompoundDrawables(dl, null, null, null);
      activity.likeButton.setTextColor(activity.getResources().getColor(2131427690));
      
      try {
        // readCount "12" becomes 13: the button shows the label plus 13 and readCount is stored as
        // "13". A non-numeric value throws, leaving the text and recordRead untouched.
        if (!CommonUtils.isEmpty(activity.readCount)) {
          int newCount = Integer.parseInt(activity.readCount) + 1;
          activity.likeButton.setText("赞 " + newCount);
          activity.recordRead(activity.contentId);
          activity.readCount = newCount + "";
        }
      } catch (Exception ex) { }
      
      return true;
    }
    
    return false;
  }
}

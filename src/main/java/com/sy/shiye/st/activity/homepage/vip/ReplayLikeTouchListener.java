/*
 * Handles a like tap on the replay screen, claiming ACTION_DOWN so ACTION_UP arrives. Unless
 * isFastClick returns true, ACTION_UP disables goodCountText and flashes tipText with an
 * animation, which a posted ReplayLikeHideRunnable hides 500 ms later. It then swaps in the
 * pressed icon and colour, raises goodCount by one and calls postComment. The activity field is
 * package-visible so ReplayLikeHideRunnable can reach tipText.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import com.sy.shiye.st.R;

import com.sy.shiye.st.util.CommonUtils;

final class ReplayLikeTouchListener
  implements View.OnTouchListener
{
  final VipPolicyReplayActivity activity;
  
  ReplayLikeTouchListener(VipPolicyReplayActivity vipPolicyReplayActivity)
  {
    this.activity = vipPolicyReplayActivity;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      if (CommonUtils.isFastClick()) {
        return false;
      }
      this.activity.goodCountText.setEnabled(false);
      this.activity.tipText.setVisibility(View.VISIBLE);
      this.activity.tipText.setAnimation(AnimationUtils.loadAnimation(this.activity, 2130968576));
      this.activity.uiHandler.postDelayed(new ReplayLikeHideRunnable(this), 500L);
      Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ltk_itemtpicon01_p);
      // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
      // its minimum size first.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      this.activity.goodCountText.setCompoundDrawables(drawable, null, null, null);
      this.activity.goodCountText.setTextColor(this.activity.getResources().getColor(2131427690));
      try
      {
        // An empty goodCount leaves the number unchanged and skips postComment, though the icon
        // and colour have already changed.
        if (CommonUtils.isEmpty(this.activity.goodCount)) {
          return true;
        }
        // For goodCount "12" this yields "13". A non-numeric count throws and is caught, returning
        // true without posting.
        String count = new StringBuilder(String.valueOf(Integer.parseInt(this.activity.goodCount) + 1)).toString();
        this.activity.goodCount = count;
        this.activity.goodCountText.setText(this.activity.goodCount);
        this.activity.postComment();
        return true;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return true;
      }
    }
    // Move, cancel and any other action are not consumed.
    return false;
  }
  
}

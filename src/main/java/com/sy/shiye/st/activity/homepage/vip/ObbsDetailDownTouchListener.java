/*
 * Touch listener that opens a ShareDialog3 for the right-hand panel of the detail screen.
 * ACTION_DOWN is claimed so the gesture continues. On ACTION_UP, unless CommonUtils.isFastClick
 * returns true, it builds the dialog from rightLayout, valueText, the current title text and
 * increaseButton. Move, cancel and every other action return false.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog3;

final class ObbsDetailDownTouchListener
  implements View.OnTouchListener
{
  private final VipPolicyObbsDetailActivity activity;
  
  ObbsDetailDownTouchListener(VipPolicyObbsDetailActivity vipPolicyObbsDetailActivity)
  {
    this.activity = vipPolicyObbsDetailActivity;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      if (CommonUtils.isFastClick()) {
        return false;
      }
      new ShareDialog3(this.activity, 1, "", "null,null,null", this.activity.rightLayout, this.activity.valueText, this.activity.titleText.getText().toString(), this.activity.increaseButton);
      return true;
    }
    if ((event.getAction() == MotionEvent.ACTION_MOVE) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
      return false;
    }
    return false;
  }
  
}

/*
 * Touch listener for one tab of an AshareIndexMarketItemThreeView. It consumes the down event so
 * Android keeps sending the rest of the gesture, and on the up event switches the view pager to
 * its tab without smooth scrolling. Other actions return false.
 */
package com.sy.shiye.st.view.leftactionview;

import android.view.MotionEvent;
import android.view.View;

final class ThreeTabTouchListener
implements View.OnTouchListener
{
  final AshareIndexMarketItemThreeView owner;
  private final int tabIndex;

  ThreeTabTouchListener(AshareIndexMarketItemThreeView owner, int tabIndex)
  {
    this.owner = owner;
    this.tabIndex = tabIndex;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
     boolean res = true;
	if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      res = true;
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      this.owner.viewPager.setCurrentItem(this.tabIndex, false);
      res = true;
    } else
        res = false;
	return res;
  }

}

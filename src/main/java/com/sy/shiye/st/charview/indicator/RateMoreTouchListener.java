/*
 * Starts USRateMoreActivity with the stock code as the "stockCode" extra when the more footer of a
 * BrokerRankView is released.
 */
package com.sy.shiye.st.charview.indicator;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.us.USRateMoreActivity;
import com.sy.shiye.st.util.ActivityNav;

final class RateMoreTouchListener
  implements View.OnTouchListener
{
  final BrokerRankView owner;
  private final BaseActivity activity;
  private final String stockCode;

  RateMoreTouchListener(BrokerRankView owner, BaseActivity activity, String stockCode)
  {
    this.owner = owner;
    this.activity = activity;
    this.stockCode = stockCode;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // The press is consumed so that the release reaches this listener. Only the release navigates,
    // and any other action returns false.
    boolean bool = true;
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
        ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, USRateMoreActivity.class), new String[] { "stockCode" }, new String[] { this.stockCode }, false);
      else
        bool = false;
    }
    return bool;
  }
}

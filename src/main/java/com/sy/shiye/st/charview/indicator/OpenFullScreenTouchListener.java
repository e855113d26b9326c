package com.sy.shiye.st.charview.indicator;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.us.USKLineFullScreenActivity;
import com.sy.shiye.st.util.ActivityNav;

final class OpenFullScreenTouchListener
  implements View.OnTouchListener
{
  final USValuetionChartOne owner;

  OpenFullScreenTouchListener(USValuetionChartOne paramUSValuetionChartOne)
  {
    this.owner = paramUSValuetionChartOne;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = true;
    // Down is consumed so the release reaches this listener. Each release opens the full-screen
    // K-line screen.
    if (paramMotionEvent.getAction() != 0)
    {
      if (paramMotionEvent.getAction() == 1)
      {
        // Keys pair with values by index, so both arrays must keep the same order and a length of
        // eleven.
        String[] arrayOfString1 = new String[11];
        arrayOfString1[0] = "index";
        arrayOfString1[1] = "lastPrice";
        arrayOfString1[2] = "newPrice";
        arrayOfString1[3] = "todayOpenPrice";
        arrayOfString1[4] = "stockName";
        arrayOfString1[5] = "stockCode";
        arrayOfString1[6] = "reportTime";
        arrayOfString1[7] = "todayHigh";
        arrayOfString1[8] = "todayLow";
        arrayOfString1[9] = "zdfStr";
        arrayOfString1[10] = "zdStr";
        String[] arrayOfString2 = new String[11];
        // The tab index is sent as text because every extra passed here is a String.
        arrayOfString2[0] = new StringBuilder(String.valueOf(this.owner.currentTabIndex)).toString();
        // Key names differ from the fields they carry. "lastPrice" gets preClosePrice, "newPrice"
        // gets lastPrice and "stockCode" gets exchange.
        arrayOfString2[1] = this.owner.preClosePrice;
        arrayOfString2[2] = this.owner.lastPrice;
        arrayOfString2[3] = this.owner.openPrice;
        arrayOfString2[4] = this.owner.symbol;
        arrayOfString2[5] = this.owner.exchange;
        arrayOfString2[6] = this.owner.tradeTime;
        arrayOfString2[7] = this.owner.highPrice;
        arrayOfString2[8] = this.owner.lowPrice;
        arrayOfString2[9] = this.owner.percentChange;
        arrayOfString2[10] = this.owner.dollarChange;
        ActivityNav.startActivityWithExtras(this.owner.activity, new Intent(this.owner.activity, USKLineFullScreenActivity.class), arrayOfString1, arrayOfString2, false);
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }
}

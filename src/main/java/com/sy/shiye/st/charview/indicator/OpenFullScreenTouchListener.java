/*
 * Opens USKLineFullScreenActivity when the chart of a USValuetionChartOne is released, passing the
 * selected tab and the quote fields as string extras read from the owner at that moment.
 */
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

  OpenFullScreenTouchListener(USValuetionChartOne owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean bool = true;
    if (event.getAction() != MotionEvent.ACTION_DOWN)
    {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
        // keys and values are paired by position, so keys[i] names the extra for values[i] and
        // both arrays must grow together. The names do not match the owner fields one to one:
        // lastPrice carries preClosePrice and stockCode carries exchange.
        String[] keys = new String[11];
        keys[0] = "index";
        keys[1] = "lastPrice";
        keys[2] = "newPrice";
        keys[3] = "todayOpenPrice";
        keys[4] = "stockName";
        keys[5] = "stockCode";
        keys[6] = "reportTime";
        keys[7] = "todayHigh";
        keys[8] = "todayLow";
        keys[9] = "zdfStr";
        keys[10] = "zdStr";
        String[] values = new String[11];
        // The tab index travels as a string, e.g. tab 2 becomes "2".
        values[0] = new StringBuilder(String.valueOf(this.owner.currentTabIndex)).toString();
        values[1] = this.owner.preClosePrice;
        values[2] = this.owner.lastPrice;
        values[3] = this.owner.openPrice;
        values[4] = this.owner.symbol;
        values[5] = this.owner.exchange;
        values[6] = this.owner.tradeTime;
        values[7] = this.owner.highPrice;
        values[8] = this.owner.lowPrice;
        values[9] = this.owner.percentChange;
        values[10] = this.owner.dollarChange;
        ActivityNav.startActivityWithExtras(this.owner.activity, new Intent(this.owner.activity, USKLineFullScreenActivity.class), keys, values, false);
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }
}

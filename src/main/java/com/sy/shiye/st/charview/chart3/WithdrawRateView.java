/*
 * Inflates the shared finance chart layout, hides its board and legend, and starts a
 * WithdrawRateLoader. The loader fills the fields below and draws the rate line chart once parsing
 * is done. getView returns the root straight away, before the chart is drawn.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.util.List;

public final class WithdrawRateView
{
  BaseBoard board;
  LineChart chart;
  int count = 0;
  int mode;
  private LinearLayout legendLayout;
  View rootView;
  String sourceLabel;
  private String title = "";
  List labels;
  double maxValue;
  double minValue;

  public WithdrawRateView(BaseActivity activity, String json)
  {
    LayoutInflater inflater = LayoutInflater.from(activity);
    this.rootView = inflater.inflate(R.layout.finance_chartview, null);
    this.board = ((BaseBoard)this.rootView.findViewById(2131165528));
    this.board.setVisibility(View.INVISIBLE);
    this.legendLayout = ((LinearLayout)this.rootView.findViewById(2131165527));
    this.legendLayout.setVisibility(View.GONE);
    // Started last, so board and rootView already exist when the loader's main-thread step reads
    // them.
    new WithdrawRateLoader(this, activity).execute(new String[] { json });
  }

  public final View getView()
  {
    return this.rootView;
  }
}

package com.sy.shiye.st.charview.chart3;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

/**
 * Two-series bar chart of income and net profit per period. Each series has a legend button that
 * toggles that series' value labels.
 */
public final class IncomeProfitView
{
  BarChart barChart;
  BaseBoard board;
  private LinearLayout legendLayout;
  View rootView;
  String sourceLabel;
  int mode;
  String title = "";
  /**
   * incomeState 2 (shown) and profitState 1 (hidden) match the initial button images and the
   * loader turning on labels only for bar index 0.
   */
  int incomeState = 2;
  int profitState = 1;
  double maxValue;
  double minValue;
  List labels;
  int count = 0;

  public IncomeProfitView(BaseActivity paramBaseActivity, String paramString, Handler paramHandler)
  {
    initView(paramBaseActivity);
    new IncomeProfitLoader(this, paramBaseActivity, paramHandler).execute(new String[] { paramString });
  }

  public final View getView()
  {
    return this.rootView;
  }

  private void initView(BaseActivity paramBaseActivity)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(paramBaseActivity);
    this.rootView = localLayoutInflater.inflate(R.layout.finance_chartview, null);
    this.board = ((BaseBoard)this.rootView.findViewById(2131165528));
    this.board.setVisibility(View.INVISIBLE);
    this.legendLayout = ((LinearLayout)this.rootView.findViewById(2131165527));
    // One legend entry per bar series: income and net profit
    for (int i = 0; i < 2; i++)
    {
      View localView1 = localLayoutInflater.inflate(R.layout.unify_legend_item, null);
      ImageButton localImageButton = (ImageButton)localView1.findViewById(2131165551);
      CircleView localCircleView = (CircleView)localView1.findViewById(2131165549);
      // The circle colors _twobar1 and _twobar2 are the same keys the loader uses for the bars, so
      // each legend entry matches its series.
      String str1 = "_twobar" + (i + 1);
      int k = ChartUtils.getSkinColorId(paramBaseActivity, str1);
      localCircleView.setColor(k);
      TextView localTextView = (TextView)localView1.findViewById(2131165550);
      localImageButton.setFocusable(true);
      localImageButton.setFocusableInTouchMode(true);
      localImageButton.requestFocus();
      localImageButton.requestFocusFromTouch();
      int m = this.mode;
      int n = 1;
      if (m == n)
      {
        int i1 = paramBaseActivity.getResources().getColor(2131427330);
        localTextView.setTextColor(i1);
      }
      if (i == 0)
      {
        String str4 = "收入";
        localTextView.setText(str4);
        localImageButton.setImageResource(R.drawable.duigou_p);
        localImageButton.setOnTouchListener(new IncomeToggleListener(this, localImageButton));
      }
      else
      {
        String str2 = "净利润";
        localTextView.setText(str2);
        localImageButton.setImageResource(R.drawable.duigou);
        localImageButton.setOnTouchListener(new ProfitToggleListener(this, localImageButton));
      }
      this.legendLayout.addView(localView1);
      // The legend row and the source text swallow all touches. Setting them on each pass only
      // replaces the same kind of listener.
      this.legendLayout.setOnTouchListener(new ChartConsumeTouchListener(this));
      View localView2 = this.rootView;
      int i2 = 2131165342;
      TextView localTextView1 = (TextView)localView2.findViewById(i2);
      TitleConsumeTouchListener localTitleConsumeTouchListener = new TitleConsumeTouchListener(this);
      localTextView1.setOnTouchListener(localTitleConsumeTouchListener);
    }
  }
}

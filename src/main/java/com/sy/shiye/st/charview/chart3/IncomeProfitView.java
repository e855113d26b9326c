/*
 * Builds an income versus net profit bar chart panel. It inflates the finance chart layout with
 * the board hidden, then adds a two-entry legend whose check buttons toggle each series' value
 * labels. The JSON goes to an IncomeProfitLoader, which fills the package-private fields and draws
 * the bars. The toggle listeners and the loader share this object's state: incomeState and
 * profitState record whether labels are shown (2) or hidden (1), and barChart and board are what
 * the listeners redraw.
 */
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

public final class IncomeProfitView
{
  BarChart barChart;
  BaseBoard board;
  private LinearLayout legendLayout;
  View rootView;
  String sourceLabel;
  int mode;
  /**
   * Unit text set by the loader. When it is empty, the axis title carries no unit.
   */
  String title = "";
  /**
   * These start values agree with the images set in initView: duigou_p for income and duigou for
   * profit.
   */
  int incomeState = 2;
  int profitState = 1;
  double maxValue;
  double minValue;
  List labels;
  int count = 0;

  public IncomeProfitView(BaseActivity activity, String json, Handler handler)
  {
    // The layout must exist before the loader starts, because its main-thread step finds the board
    // and source view through these fields.
    initView(activity);
    new IncomeProfitLoader(this, activity, handler).execute(new String[] { json });
  }

  public final View getView()
  {
    return this.rootView;
  }

  private void initView(BaseActivity activity)
  {
    LayoutInflater inflater = LayoutInflater.from(activity);
    this.rootView = inflater.inflate(R.layout.finance_chartview, null);
    this.board = ((BaseBoard)this.rootView.findViewById(2131165528));
    this.board.setVisibility(View.INVISIBLE);
    this.legendLayout = ((LinearLayout)this.rootView.findViewById(2131165527));
    // One legend entry per bar series: income and net profit
    for (int i = 0; i < 2; i++)
    {
      View itemView = inflater.inflate(R.layout.unify_legend_item, null);
      ImageButton checkButton = (ImageButton)itemView.findViewById(2131165551);
      CircleView circle = (CircleView)itemView.findViewById(2131165549);
      // Circle colours use the same skin keys as the bars: _twobar1 for income and _twobar2 for
      // profit.
      circle.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (i + 1)));
      TextView nameView = (TextView)itemView.findViewById(2131165550);
      checkButton.setFocusable(true);
      checkButton.setFocusableInTouchMode(true);
      checkButton.requestFocus();
      checkButton.requestFocusFromTouch();
      if (this.mode == 1)
      {
        nameView.setTextColor(activity.getResources().getColor(2131427330));
      }
      // Entry 0 drives bar index 0 (income) and entry 1 drives index 1 (net profit) through their
      // listeners.
      if (i == 0)
      {
        nameView.setText("收入");
        checkButton.setImageResource(R.drawable.duigou_p);
        checkButton.setOnTouchListener(new IncomeToggleListener(this, checkButton));
      }
      else
      {
        nameView.setText("净利润");
        checkButton.setImageResource(R.drawable.duigou);
        checkButton.setOnTouchListener(new ProfitToggleListener(this, checkButton));
      }
      this.legendLayout.addView(itemView);
      // Touches that land on the legend row outside a button, or on the source text view, are
      // consumed and go no further.
      this.legendLayout.setOnTouchListener(new ChartConsumeTouchListener(this));
      this.rootView.findViewById(2131165342).setOnTouchListener(new TitleConsumeTouchListener(this));
    }
  }
}

/*
 * Builds a two-line panel of income and net profit growth rates from a JSON string. The
 * constructor stores the chart type, inflates the finance layout with an invisible board and adds
 * two legend toggle rows. It then starts ProfitLoadTask, which parses the JSON, fills the
 * package-private fields and creates incomeChart and profitChart. IncomeToggleListener and
 * ProfitToggleListener share incomeState and profitState with this class to show or hide each
 * line's value labels.
 */
package com.sy.shiye.st.charview.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;

import java.util.List;

public final class ProfitChartView
{
  int dataCount;
  List dataList;
  int themeMode;
  View rootView;
  TextView valueLabel;
  private LinearLayout hintLayout;
  /**
   * Type 4 selects the QoQ legend text and the profitLinkRatioList data. ProfitLoadTask reads a
   * different list only for type 5, while the legend says YoY for any type other than 4.
   */
  int type;
  BaseBoard board;
  LineChart incomeChart;
  LineChart profitChart;
  double maxValue;
  double minValue;
  String sourceName;
  /**
   * 2 means labels are shown with the checked image and 1 means they are hidden; incomeState
   * starts at 2 because the task turns the income labels on.
   */
  int incomeState;
  int profitState;

  public ProfitChartView(BaseActivity activity, String jsonText, int chartType)
  {
    this.dataCount = 0;

    this.incomeState = 2;

    this.profitState = 1;

    this.type = chartType;

    // The views exist before the task starts, since its onPostExecute writes to board and
    // valueLabel.
    setupViews(activity);

    ProfitLoadTask task = new ProfitLoadTask(this, activity);
    task.execute(new String[] { jsonText });
  }

  public final View getRootView()
  {
    return this.rootView;
  }

  private void setupViews(BaseActivity activity)
  {
    LayoutInflater inflater = LayoutInflater.from(activity);
    this.rootView = inflater.inflate(R.layout.finance_chartview, null);

    this.board = ((BaseBoard)this.rootView.findViewById(2131165528));
    this.board.setVisibility(View.INVISIBLE);
    this.hintLayout = ((LinearLayout)this.rootView.findViewById(2131165527));
    this.valueLabel = ((TextView)this.rootView.findViewById(2131165342));

    if (this.themeMode == 1) {
      this.valueLabel.setTextColor(activity.getResources().getColor(2131427330));
    }

    // Row 0 is income and starts checked; row 1 is net profit and starts unchecked. Circle colors
    // come from the skin keys _linec1 and _linec2, the same keys the task uses for the two line
    // colors.
    for (int i = 0; i < 2; i++) {
      View toggleView = inflater.inflate(R.layout.unify_legend_item, null);
      ImageButton toggleButton = (ImageButton)toggleView.findViewById(2131165551);
      CircleView colorCircle = (CircleView)toggleView.findViewById(2131165549);
      colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_linec" + (i + 1)));
      toggleButton.setFocusable(true);
      toggleButton.setFocusableInTouchMode(true);
      toggleButton.requestFocus();
      toggleButton.requestFocusFromTouch();

      TextView circleLabel = (TextView)toggleView.findViewById(2131165550);

      if (this.themeMode == 1) {
        circleLabel.setTextColor(activity.getResources().getColor(2131427330));
      }
      if (i == 0) {
        toggleButton.setImageResource(R.drawable.duigou_p);

        if (this.type == 4)
          circleLabel.setText("收入QoQ");
        else {
          circleLabel.setText("收入YoY");
        }
        toggleButton.setOnTouchListener(new IncomeToggleListener(this, toggleButton));
      } else {
        toggleButton.setImageResource(R.drawable.duigou);

        if (this.type == 4)
          circleLabel.setText("净利润QoQ");
        else {
          circleLabel.setText("净利润YoY");
        }
        toggleButton.setOnTouchListener(new ProfitToggleListener(this, toggleButton));
      }

      this.hintLayout.addView(toggleView);
    }

    // The legend container and the value label both get listeners that consume their touches.
    this.hintLayout.setOnTouchListener(new ChartAreaTouchListener(this));
    this.valueLabel.setOnTouchListener(new TitleTouchListener(this));
  }
}

/*
 * Shows three bars of percentage values parsed from a JSON string, with a legend whose check
 * buttons toggle each bar's value label. The constructor inflates the layout, hides the board and
 * starts a ValuationLoadTask. That task fills minChange, maxChange, sourceText and legendLabels in
 * the background, then calls showBarChart and addLegendItems on the UI thread. The package-private
 * fields are shared with the task and with BarVisibilityToggleListener.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class ValuationBoardView
{
  BarChart barChart;
  BaseBoard board;
  List barLabels;
  String[] legendLabels;
  LinearLayout legendContainer;
  TextView sourceLabel;
  double minChange;
  double maxChange;
  String sourceText;
  private View rootView;

  public ValuationBoardView(BaseActivity activity, String data)
  {
    LayoutInflater inflater = LayoutInflater.from(activity);
    this.rootView = inflater.inflate(R.layout.finance_chartview, null);
    this.board = ((BaseBoard)this.rootView.findViewById(2131165528));
    // The board stays invisible until showBarChart has set the axes and added the chart.
    this.board.setVisibility(View.INVISIBLE);
    this.legendContainer = ((LinearLayout)this.rootView.findViewById(2131165527));
    this.sourceLabel = ((TextView)this.rootView.findViewById(2131165342));
    this.legendLabels = new String[3];
    this.barLabels = new ArrayList();
    new ValuationLoadTask(this, activity, inflater).execute(new String[] { data });
  }

  public final View getRootView()
  {
    return this.rootView;
  }

  // One legend row per bar, each with a button that toggles the bar's value label
  static void addLegendItems(ValuationBoardView chartView, BaseActivity activity, LayoutInflater inflater)
  {
    // colors and names follow the order of the datasets, so legend row i toggles bar i. Each
    // button starts checked, matching the labels the bars are built with.
    int[] colors = { ChartUtils.getSkinColorId(activity, "_twodie_tc1"), ChartUtils.getSkinColorId(activity, "_twodie_tc3"), ChartUtils.getSkinColorId(activity, "_twodie_tc4") };
    String[] names = { "本公司股价涨跌幅", "同行业公司平均涨跌幅", "标普500指数涨跌幅" };
    for (int i = 0; i < 3; i++)
    {
      View itemView = inflater.inflate(R.layout.unify_legend_item, null);
      ImageButton checkButton = (ImageButton)itemView.findViewById(2131165551);
      ((CircleView)itemView.findViewById(2131165549)).setColor(colors[i]);
      TextView nameView = (TextView)itemView.findViewById(2131165550);
      checkButton.setFocusable(true);
      checkButton.setFocusableInTouchMode(true);
      checkButton.requestFocus();
      checkButton.requestFocusFromTouch();
      nameView.setText(names[i]);
      checkButton.setImageResource(R.drawable.duigou_p);
      checkButton.setOnTouchListener(new BarVisibilityToggleListener(chartView, i, checkButton));
      chartView.legendContainer.addView(itemView);
    }
  }

  /**
   * minChange and maxChange are widened in place, so a second call would widen them again.
   */
  static void showBarChart(ValuationBoardView chartView, List datasets, BaseActivity activity)
  {
    ChartUtils.applyDefaultBoardStyle(activity, chartView.board, 4, "百分比", "", "", chartView.barLabels);
    chartView.barChart = new BarChart();
    chartView.barChart.getDatasets().clear();
    chartView.barChart.setDatasets(datasets);
    chartView.barChart.setShowZeroY(true);
    chartView.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());
    chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
    // Padding and label size are each set twice; the later values, 100 and 30 times
    // getThirdScreenWidth(), are the ones kept.
    chartView.barChart.setBarMinPadding(80.0F * AppConfig.getThirdScreenWidth());
    chartView.barChart.getLabelPaint().setTextSize(28.0F * AppConfig.getThirdScreenWidth());
    chartView.barChart.setShowLabelByIndex(0, true);
    chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
    chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
    chartView.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
    chartView.barChart.setBarMinPadding(100.0F * AppConfig.getThirdScreenWidth());
    // For example, min -5 and max 10 become -10 and 12, and the division call gets 13.2 and -11;
    // min 2 and max 8 become 1.6 and 9.6. A max of zero or below becomes 1.2 times its distance
    // from the widened min, so min -4 and max -1 give -8 and 8.4.
    if (chartView.minChange > 0.0D)
      chartView.minChange *= 0.8D;
    else
      chartView.minChange *= 2.0D;
    if (chartView.maxChange > 0.0D)
      chartView.maxChange *= 1.2D;
    else
      chartView.maxChange = Math.abs(chartView.minChange - chartView.maxChange) * 1.2D;
    List yLabels = DivisionGetter.getDivision(1.1D * chartView.maxChange, chartView.minChange > 0.0D ? chartView.minChange * 0.8D : chartView.minChange * 1.1D, "%");
    if ((yLabels != null) && (yLabels.size() != 0))
    {
      float topValue = ((DataTxtLabel)yLabels.get(yLabels.size() - 1)).getValue();
      float bottomValue = ((DataTxtLabel)yLabels.get(0)).getValue();
      // The last label becomes the top and the first the bottom, with one fiftieth of the span
      // added above the top; labels from -10 to 15 give a maximum of 15.5. With no labels the axis
      // limits are left as they were.
      chartView.board.setLeftYAxisMax(topValue + (topValue - bottomValue) / 50.0F);
      chartView.board.setLeftYAxisMin(bottomValue);
    }
    chartView.board.setLeftYTextLabel(yLabels);
    chartView.board.addChart(chartView.barChart, 0);
    chartView.board.setVisibility(View.VISIBLE);
    chartView.board.postInvalidate();
  }
}

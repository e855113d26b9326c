/*
 * Builds a bar chart panel that compares income and net profit from a JSON string. The constructor
 * inflates the shared finance layout, adds two legend toggle rows and then starts
 * IncomeProfitBarTask with the JSON and a footer handler. The board stays invisible until the
 * static showBarChart styles it, adds a BarChart built from the given datasets and makes it
 * visible. showBarChart reads dataCount, dataList, unit, maxValue and minValue, so those fields
 * must be filled before it runs. The two toggle listeners share primaryState and secondaryState
 * with this class to track which bar series shows value labels.
 */
package com.sy.shiye.st.charview.finance;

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
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class BarChartView
{
  int dataCount;
  List dataList;
  int themeMode;
  View rootView;
  TextView valueLabel;
  private LinearLayout hintLayout;
  BaseBoard board;
  BarChart barChart;
  String unit;
  /**
   * Label state of bar series 0, shared with BarFirstToggleListener: 2 means labels are shown with
   * the checked image, and 1 means they are hidden.
   */
  int primaryState;
  /**
   * Same encoding for bar series 1, which BarSecondToggleListener toggles.
   */
  int secondaryState;
  double maxValue;
  double minValue;
  String sourceName;

  public BarChartView(BaseActivity activity, String jsonContent, Handler footerHandler)
  {
    this.dataCount = 0;
    this.unit = "";

    this.primaryState = 2;

    this.secondaryState = 1;

    // The views are built before the task starts, so board and valueLabel already exist when the
    // task's results are applied.
    setupViews(activity);

    IncomeProfitBarTask task = new IncomeProfitBarTask(this, activity, footerHandler);
    task.execute(new String[] { jsonContent });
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

    this.valueLabel = ((TextView)this.rootView.findViewById(2131165342));

    this.hintLayout = ((LinearLayout)this.rootView.findViewById(2131165527));

    // Two legend rows are built: index 0 is income and starts checked, and index 1 is net profit
    // and starts unchecked, matching primaryState 2 and secondaryState 1. Circle colors come from
    // the skin keys _twobar1 and _twobar2.
    for (int i = 0; i < 2; i++) {
      View toggleView = inflater.inflate(R.layout.unify_legend_item, null);
      ImageButton toggleButton = (ImageButton)toggleView.findViewById(2131165551);
      CircleView colorCircle = (CircleView)toggleView.findViewById(2131165549);
      colorCircle.setColor(ChartUtils.getSkinColorId(activity, "_twobar" + (i + 1)));
      TextView circleLabel = (TextView)toggleView.findViewById(2131165550);
      toggleButton.setFocusable(true);
      toggleButton.setFocusableInTouchMode(true);
      toggleButton.requestFocus();
      toggleButton.requestFocusFromTouch();

      if (this.themeMode == 1) {
        circleLabel.setTextColor(activity.getResources().getColor(2131427330));
      }
      if (i == 0) {
        circleLabel.setText("收入");
        toggleButton.setImageResource(R.drawable.duigou_p);
        toggleButton.setOnTouchListener(new BarFirstToggleListener(this, toggleButton));
      } else {
        circleLabel.setText("净利润");
        toggleButton.setImageResource(R.drawable.duigou);
        toggleButton.setOnTouchListener(new BarSecondToggleListener(this, toggleButton));
      }

      this.hintLayout.addView(toggleView);
    }

    // The legend container and the value label both get listeners that consume their touches.
    this.hintLayout.setOnTouchListener(new BarChartAreaTouchListener(this));
    this.valueLabel.setOnTouchListener(new BarTitleTouchListener(this));
  }

  /**
   * Static, so the loading task can call it with the view; it expects the board from setupViews
   * and the data fields already filled. With an empty unit the axis title is 金额; otherwise the
   * unit is appended in parentheses, e.g. unit 万 gives 金额(万).
   */
  static void showBarChart(BarChartView chartView, List dataSets, BaseActivity activity)
  {
    String title = CommonUtils.isEmpty(chartView.unit) ? "金额" : "金额(" + chartView.unit + ")";
    // Passes dataCount + 1 as the column count, one more than the line charts in this package use.
    ChartUtils.applyThickBoardStyle(activity, chartView.board, chartView.dataCount + 1, title, "", "", chartView.dataList);

    chartView.barChart = new BarChart();
    chartView.barChart.setDatasets(dataSets);
    chartView.barChart.setShowZeroY(true);
    // Sizes scale with AppConfig.getThirdScreenWidth(), so the label text, bar padding and zero
    // line stay proportional across screens.
    chartView.barChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
    chartView.barChart.setBarMinPadding(50.0F * AppConfig.getThirdScreenWidth());
    // Only series 0 starts with labels, which is why primaryState starts at 2 and secondaryState
    // at 1.
    chartView.barChart.setShowLabelByIndex(0, true);
    chartView.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppConfig.getThirdScreenWidth());

    // themeMode 1 applies one color resource to the zero line, the label paint and the label
    // color; any other value sets only the two paint colors.
    if (chartView.themeMode == 1) {
      chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427330));
      chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427330));
      chartView.barChart.setLabelColor(activity.getResources().getColor(2131427330));
    } else {
      chartView.barChart.getZeroYPaint().setColor(activity.getResources().getColor(2131427384));
      chartView.barChart.getLabelPaint().setColor(activity.getResources().getColor(2131427384));
    }

    // The axis top is 1.2 × maxValue to leave headroom above the tallest bar, e.g. maxValue 50
    // gives 60; minValue is passed unchanged.
    ChartUtils.setYAxisLabels(activity, 1.2D * chartView.maxValue, chartView.minValue, chartView.dataCount, 
      chartView.board, false, false, 0.0D, 0.0D, false, false);
    chartView.board.addChart(chartView.barChart, 0);
    // The board becomes visible only after the chart is added, so it is not shown before it has a
    // chart.
    chartView.board.setVisibility(View.VISIBLE);
    chartView.board.postInvalidate();
  }
}

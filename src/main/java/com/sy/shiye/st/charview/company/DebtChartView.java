/*
 * Builds a stacked bar chart on a board and places a short flat marker line over each of six bars.
 * The constructor inflates the chart layout, hides the board and the legend, and starts a
 * CostChartTask with the URL. drawCharts reads labels, values, topLabels, currencyUnit, minValue,
 * maxValue and nightMode from the instance, so these must be set before it runs. It styles the
 * board, adds the six lines, derives the left axis from the bounds, adds the bar chart and only
 * then shows the board.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class DebtChartView {
  private LinearLayout legendLayout;
  
  BaseBoard board;
  
  TextView titleView;
  
  int nightMode;

  List labels;
  
  /**
   * Heights of the marker lines. drawCharts casts entries 0 through 5 to Double, so it needs at
   * least six boxed Double values.
   */
  List values;
  
  List topLabels ;
  
  /**
   * When this is empty, the left axis title is just 金额. Otherwise the unit is appended in
   * parentheses, e.g. 金额(亿).
   */
  String currencyUnit = "";
  
  String unit;

  String source;

  /**
   * Upper bound of the data for the left axis; the division ticks are computed from this and
   * minValue.
   */
  double maxValue;

  /**
   * Lower bound of the data. A positive value is replaced by 0 before computing ticks. A negative
   * value also adds extra headroom and a zero line.
   */
  double minValue;
  
 private View view;
  
  public final View getView()
  {
    return view;
  }
  
  public DebtChartView(BaseActivity activity, String url, Handler handler) {
	        
		// inflate填充器解析xml布局
		LayoutInflater inflater = LayoutInflater.from(activity);
		
		// inflate(int resource,ViewGroup root)
		// 将指定资源的布局文件inflate到root视图树的末端,作为其孩子
		view = inflater.inflate(R.layout.chart_view, null);
		
		board = (BaseBoard) view.findViewById(R.id.chart_flow);
		board.setVisibility(View.INVISIBLE);
		
		legendLayout = (LinearLayout)view.findViewById(R.id.legend);
		//不显示legend
		legendLayout.setVisibility(View.GONE);
		
		titleView = (TextView) view.findViewById(R.id.title);
		if (nightMode == 1)
		{
			titleView.setTextColor(activity.getResources().getColor(R.color.night_text));
		}
		
		// Loading starts during construction. The board stays invisible until drawCharts sets it
		// visible.
		new CostChartTask(this, activity, handler).execute(new String[]{url});
   }

  /**
   * This method is static and takes the instance, so a task can call it once the data is ready.
   * list is handed to the pile bar chart unchanged as its datasets.
   */
  static void drawCharts(DebtChartView debtChart, List list, BaseActivity activity) {
    BaseBoard board = debtChart.board;
    String leftUnitString;
    if (CommonUtils.isEmpty(debtChart.currencyUnit))
    {
    	leftUnitString ="金额";
    }
    else
    {
    	leftUnitString ="金额(" +debtChart.currencyUnit+")";
    }
    // 8 is used here as the grid count, matching setSplitLenght(8) below and the wide zero line
    // created with 8.
    ChartUtils.applyThickBoardStyle(activity, board, 8, leftUnitString, "", "", debtChart.labels);
    debtChart.board.setxLabelTxtSize(25.0F*AppConfig.getThirdScreenWidth());

    PileBarChart pileBarChart = new PileBarChart();
    pileBarChart.setDatasets(list);
    pileBarChart.setBarMinPadding(50.0F*AppConfig.getThirdScreenWidth());
    pileBarChart.setTopLabels(debtChart.topLabels);
    pileBarChart.getLabelPaint().setTextSize(30.0F*AppConfig.getThirdScreenWidth());

    // 每根柱子上方的横线
    double lineValue1 = (Double) debtChart.values.get(0);
    LineChart lineChart1 = new LineChart();
    List points1 = new ArrayList();
    // Each marker line spans from i+0.2 to i+0.8 at a constant height over bar i. For example, bar
    // 1 gets a flat segment from 1.2 to 1.8 at values[0]. The six blocks differ only in the index
    // and the offsets.
    points1.add(new DataPoint("", 1.2F, (float) lineValue1, 2));
    points1.add(new DataPoint("", 1.8F, (float) lineValue1, 2));
    lineChart1.setDataSets(points1);
    lineChart1.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
    lineChart1.setLineWidth(2.0F*AppConfig.getThirdScreenWidth());

    double lineValue2 = (Double) debtChart.values.get(1);
    LineChart lineChart2 = new LineChart();
    List points2 = new ArrayList();
    points2.add(new DataPoint("", 2.2F, (float) lineValue2, 2));
    points2.add(new DataPoint("", 2.8F, (float) lineValue2, 2));
    lineChart2.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
    lineChart2.setDataSets(points2);
    lineChart2.setLineWidth(2.0F*AppConfig.getThirdScreenWidth());

    double lineValue3 = (Double) debtChart.values.get(2);
    LineChart lineChart3 = new LineChart();
    List points3 = new ArrayList();
    points3.add(new DataPoint("", 3.2F, (float) lineValue3, 2));
    points3.add(new DataPoint("", 3.8F, (float) lineValue3, 2));
    lineChart3.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
    lineChart3.setDataSets(points3);
    lineChart3.setLineWidth(2.0F*AppConfig.getThirdScreenWidth());

    double lineValue4 = (Double) debtChart.values.get(3);
    LineChart lineChart4 = new LineChart();
    List points4 = new ArrayList();
    points4.add(new DataPoint("", 4.2F, (float) lineValue4, 2));
    points4.add(new DataPoint("", 4.8F, (float) lineValue4, 2));
    lineChart4.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
    lineChart4.setDataSets(points4);
    lineChart4.setLineWidth(2.0F*AppConfig.getThirdScreenWidth());

    double lineValue5 = (Double) debtChart.values.get(4);
    LineChart lineChart5 = new LineChart();
    List points5 = new ArrayList();
    points5.add(new DataPoint("", 5.2F, (float) lineValue5, 2));
    points5.add(new DataPoint("", 5.8F, (float) lineValue5, 2));
    lineChart5.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
    lineChart5.setDataSets(points5);
    lineChart5.setLineWidth(2.0F*AppConfig.getThirdScreenWidth());

    double lineValue6 = (Double) debtChart.values.get(5);
    LineChart lineChart6 = new LineChart();
    List points6 = new ArrayList();
    points6.add(new DataPoint("", 6.2F, (float) lineValue6, 2));
    points6.add(new DataPoint("", 6.8F, (float) lineValue6, 2));
    lineChart6.setLineColor(ChartUtils.getSkinColorId(activity, "_tz_bar2"));
    lineChart6.setDataSets(points6);
    lineChart6.setLineWidth(2.0F*AppConfig.getThirdScreenWidth());

    // Every chart here is added with index 0, the same as the pile bar chart. FlowChartView, by
    // contrast, puts its right-axis line at index 1.
    debtChart.board.addChart(lineChart1, 0);
    debtChart.board.addChart(lineChart2, 0);
    debtChart.board.addChart(lineChart3, 0);
    debtChart.board.addChart(lineChart4, 0);
    debtChart.board.addChart(lineChart5, 0);
    debtChart.board.addChart(lineChart6, 0);

    // 计算左轴刻度
    List division = DivisionGetter.getDivision(debtChart.maxValue, debtChart.minValue > 0.0 ? 0.0 : debtChart.minValue, "");
    // With a null or empty division list, the axis bounds stay unset, but the list is still passed
    // to setLeftYTextLabel below.
    if (division != null && division.size() != 0) {
      if (debtChart.minValue < 0.0) {
        // The top of the axis is the highest tick plus 40% headroom when values go negative, or
        // 10% otherwise. For example, a top tick of 500 gives a max of 700 or 550.
        debtChart.board.setLeftYAxisMax((float) (((DataTxtLabel) division.get(division.size() - 1)).getValue() * 1.4));
      } else {
        debtChart.board.setLeftYAxisMax((float) (((DataTxtLabel) division.get(division.size() - 1)).getValue() * 1.1));
      }
      // The axis minimum is the lowest tick, not minValue itself.
      debtChart.board.setLeftYAxisMin(((DataTxtLabel) division.get(0)).getValue());
    }
    debtChart.board.setLeftYTextLabel(division);
    // With negative data, a blank tick at 0 and a wide line mark the zero level.
    if (debtChart.minValue < 0.0) {
      debtChart.board.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
      debtChart.board.addChart(ChartUtils.createWideLine(8, activity), 0);
    }

    // In night mode, both the label color and the label paint use the night text color. Otherwise
    // they take two separate resources.
    if (debtChart.nightMode == 1) {
      pileBarChart.setLabelColor(activity.getResources().getColor(R.color.night_text));
      pileBarChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.night_text));
    } else {
      pileBarChart.setLabelColor(activity.getResources().getColor(2131427426));
      pileBarChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.barchart_text));
    }
    debtChart.board.setSplitLenght(8);
    debtChart.board.setBottompadding(60.0F*AppConfig.getThirdScreenWidth());
    // The board has been hidden since construction and is shown only after every chart and axis
    // setting is in place.
    debtChart.board.setVisibility(View.VISIBLE);
    debtChart.board.addChart(pileBarChart, 0);
    debtChart.board.postInvalidate();
  }
}

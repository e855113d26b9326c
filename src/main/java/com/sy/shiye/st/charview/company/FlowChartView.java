/*
 * Shows current assets and current liabilities as paired bars on the left axis and the interest
 * coverage ratio as a line on the right axis. A legend with three checkboxes switches the value
 * labels of each series. The constructor builds the views and starts a RepayDataLoader with two
 * strings split on '@'. That loader fills labels, points, count, unit, source and the amount and
 * rate bounds, then calls drawCharts with the bar datasets. The toggle listeners read and write
 * toggleState0 to toggleState2 and use barChart, lineChart and board, and barChart and lineChart
 * exist only after drawCharts.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.util.List;

public final class FlowChartView {
  	
   private LinearLayout legendLayout;
   
   BaseBoard board;

   // 来源
   TextView sourceView;
 
   String source;
   
   private View view;

  /**
   * For each series, 1 means labels hidden and 2 means shown. Series 0 starts at 2 because its
   * checkbox starts checked and drawCharts turns its labels on; the other two start at 1.
   */
  int toggleState0 = 2;
  int toggleState1 = 1;
  
  int toggleState2 = 1;

  int nightMode;

  List labels;

  /**
   * Number of report periods, set by the loader. It is used for the grid count and the Y-axis
   * labels.
   */
  int count = 0;

  /**
   * Amount unit from splitAmountWithUnit. When it is empty, the left axis title is the plain 金额.
   */
  String unit = "";

  List points;

  BarChart barChart;

  LineChart lineChart;
 
  /**
   * The loader fills maxRate and minRate straight from the ratio JSON. maxAmount and minAmount are
   * first read raw and then replaced by their values in the display unit.
   */
  double maxRate;

  double minRate;

  double maxAmount;

  double minAmount;
   
  public final View getView()
  {
    return view;
  }
  
  public FlowChartView(BaseActivity activity, String url, Handler handler) {
    initViews(activity);
    try {
      // The string must hold two parts joined by '@'. The loader parses the first as the flow JSON
      // and the second as the ratio JSON. Without an '@', url2[1] throws, the exception is caught
      // here, and nothing loads.
      String[] url2 = url.split("@");
      new RepayDataLoader(this, activity, handler).execute(new String[] {url2[0], url2[1]});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private void initViews(final BaseActivity activity) {
	  	
		// inflate填充器解析xml布局
		LayoutInflater inflater = LayoutInflater.from(activity);
		
		// inflate(int resource,ViewGroup root)
		// 将指定资源的布局文件inflate到root视图树的末端,作为其孩子
		view = inflater.inflate(R.layout.chart_view, null);
		
		board = (BaseBoard) view.findViewById(R.id.chart_flow);
		board.setVisibility(View.INVISIBLE);
		
		legendLayout = (LinearLayout)view.findViewById(R.id.legend);
		sourceView = (TextView) view.findViewById(R.id.title);
		if (nightMode == 1)
		{
			sourceView.setTextColor(activity.getResources().getColor(R.color.night_text));
		}
		
	    // The legend gets one row per series. Rows 0 and 1 are the two bar series and row 2 is the
	    // ratio line. Each color key matches the one the loader or drawCharts uses for that
	    // series.
	    for (int i = 0; i < 3; i++) {
	        View layer = inflater.inflate(R.layout.label_row, null);
            ImageButton img = (ImageButton) layer.findViewById(R.id.imageButton);
            CircleView view3 = (CircleView) layer.findViewById(R.id.mycircleview);
            if (i == 0) {
              view3.setColor(ChartUtils.getSkinColorId(activity, "_twozl_bar1"));
            } else if (i == 1) {
              view3.setColor(ChartUtils.getSkinColorId(activity, "_twozl_bar2"));
            } else {
              view3.setColor(ChartUtils.getSkinColorId(activity, "_twozl_bar3"));
            }

	        TextView label = (TextView) layer.findViewById(R.id.label);
	        img.setFocusable(true);
	        img.setFocusableInTouchMode(true);
	        img.requestFocus();
	        img.requestFocusFromTouch();
	        
	    	if (nightMode == 1)
			{
				label.setTextColor(activity.getResources().getColor(R.color.night_text));
			}
	        
	        // Only the first row starts checked. This matches toggleState0 = 2 and the labels that
	        // drawCharts enables for bar index 0.
	        if (i == 0) {
	          label.setText("流动资产(左轴)");
	          img.setImageResource(R.drawable.check_box_checked);
	          
	          //添加监听器
	          img.setOnTouchListener(new BarLabelToggleListener(this, img));
	        }
	         else
	         {
	        	if (i == 1)
	  	        {
	        		img.setImageResource(R.drawable.check_box);
		  	        label.setText("流动负债(左轴)");
		  	      //添加监听器
		  	        img.setOnTouchListener(new SecondBarLabelToggleListener(this, img));
	  	        }
	  	        else{
	  	      	  img.setImageResource(R.drawable.check_box);
	  	        	label.setText("利息覆盖倍数(右轴)");
	  	        //添加监听器
	  	        	img.setOnTouchListener(new LineLabelToggleListener(this, img));
	  	        }
	         }
	        
	        legendLayout.addView(layer);
	      }
	    
	    // The legend layout and the title view get listeners that return true for every touch, so
	    // both consume their gestures.
	    legendLayout.setOnTouchListener(new ChartTouchConsumer(this));
	    TextView titleView = (TextView) view.findViewById(R.id.title);
	    titleView.setOnTouchListener(new TitleTouchConsumer(this));
	  }

  static void drawCharts(FlowChartView flowChart, List list, BaseActivity activity) {
    BaseBoard board = flowChart.board;

    // The grid count is one more than the number of periods, e.g. 5 periods give 6.
    int gridCount = 1 + flowChart.count;
    String tmpUnit = flowChart.unit;
    String leftUnitString;
    if (CommonUtils.isEmpty(tmpUnit))
    {
    	leftUnitString ="金额";
    }
    else
    {
    	leftUnitString ="金额(" +tmpUnit+")";
    }

    String rightUnitString="倍数";
    ChartUtils.applyThickBoardStyle(activity, board, gridCount, leftUnitString, rightUnitString, "",flowChart.labels);
    
    flowChart.barChart = new BarChart();
    flowChart.barChart.setDatasets(list);
    
    flowChart.barChart.getLabelPaint().setTextSize(30.0F*AppConfig.getThirdScreenWidth());
    flowChart.barChart.setBarMinPadding(50.0F*AppConfig.getThirdScreenWidth());
    flowChart.barChart.setShowLabelByIndex(0, true);
    
    flowChart.barChart.getZeroYPaint().setStrokeWidth(5.0F*AppConfig.getThirdScreenWidth());
    
    flowChart.lineChart = new LineChart();
    flowChart.lineChart.setPointSize((int)(7.0F*AppConfig.getThirdScreenWidth()));
    flowChart.lineChart.setLineWidth(5.0F*AppConfig.getThirdScreenWidth());
    int skinColorId = ChartUtils.getSkinColorId(activity, "_twozl_bar3");
    flowChart.lineChart.setLineColor(skinColorId);
    
    flowChart.lineChart.getLabelPaint().setTextSize(30.0F*AppConfig.getThirdScreenWidth());
    
    flowChart.lineChart.setDataSets(flowChart.points);
    int maxpointcolor = activity.getResources().getColor(R.color.max_point_color);
    //设置在圆圈中画点的颜色
    flowChart.lineChart.setPointInColor(maxpointcolor);
    
    //计算出最大值
    double rightAxisMax;
    double leftAxisMax;
    double leftAxisMin;
    // The left axis starts at 0 in both branches. A positive max gets 5% headroom, so 200 becomes
    // 210, while a zero or negative max is multiplied by 0.95.
    if(flowChart.maxAmount > 0 ) {
    	leftAxisMax = 1.05 * flowChart.maxAmount;
    	leftAxisMin = 0;
    }
    else {
    	leftAxisMax = 0.95 * flowChart.maxAmount;
    	leftAxisMin = 0;
    }
    // The right max is raised by 20% of its magnitude either way. For example, 5 becomes 6 (1.2 ×
    // 5) and -5 becomes -4 (0.8 × -5).
    if(flowChart.maxRate < 0 ) {
    	rightAxisMax = 0.8 * flowChart.maxRate;
    }
    else {
    	rightAxisMax = 1.2 * flowChart.maxRate;
    }
    // The right minimum is minRate, unchanged.
    double rightAxisMin = flowChart.minRate;
    boolean appendUnit0 = false;
    boolean appendUnit1 = false;
    ChartUtils.setYAxisLabels(activity, leftAxisMax, leftAxisMin, flowChart.count, board, appendUnit0,
            true, rightAxisMax, rightAxisMin, appendUnit1, false);
    
    // In the day branch, the line chart's label color is not set here.
    if(flowChart.nightMode == 1){
    	flowChart.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.night_text));
		flowChart.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.night_text));
		flowChart.barChart.setLabelColor(activity.getResources().getColor(R.color.night_text));
		flowChart.lineChart.setLabelColor(activity.getResources().getColor(R.color.night_text));
	}
    else {
    	flowChart.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.barchart_text));
		flowChart.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.barchart_text));
    }
    
    // Bars go on index 0 with the left-axis amounts and the line on index 1 with the right-axis
    // ratio, matching the 左轴/右轴 legend text.
    board.addChart(flowChart.barChart, 0);
    board.addChart(flowChart.lineChart, 1);
    
    //图表设置可见
    board.setVisibility(View.VISIBLE);
    board.postInvalidate();
  }
}

/*
 * Builds a full-screen view that plots two line series, the consumer expectation index and the
 * consumer confidence index, on one board. The constructor inflates the layout, keeps the board
 * hidden, adds one legend row per series, and starts ConsumerIndexTask with the raw data string.
 * The static drawCharts takes the view as owner and a list holding the first series' data sets at
 * index 0 and the second's at index 1. It styles the board, adds both charts at layer 0, and sets
 * the y-axis from maxRatio and minRatio. Only then does it reveal the board.
 */
package com.sy.shiye.st.charview.indexchart;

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
import com.sy.shiye.st.util.AppConfig;

import java.util.List;

public final class ConsumerIndexView {
	View view;
	BaseBoard board;
	LineChart consumerOneChart;
	LineChart consumerTwoChart;
	
	private LinearLayout legendLayout;
	int themeMode;
	
	/**
	 * Top of the value axis before padding; drawCharts multiplies it by 1.2.
	 */
	double maxRatio;
	double minRatio;
	int startIndex = 0;
	private String sourceText = "";
	/**
	 * Passed through to ChartUtils.applyDefaultBoardStyle when the board is styled.
	 */
	List dataList;

	// 2: line labels shown, 1: hidden
	int lineOneState = 2;
	/**
	 * Label state of the second series: it starts at 1 (hidden), and drawCharts never calls
	 * setShowLabel on consumerTwoChart.
	 */
	int lineTwoState = 1;
	String unit;
	
	public final View getView(){
		return view;
	}
	
	/**
	 * Layout work happens here synchronously, while the chart data arrives later through
	 * ConsumerIndexTask.
	 */
	public ConsumerIndexView(BaseActivity activity, String data ){
		initViews(activity);	
		new ConsumerIndexTask(this,activity).execute(new String[] { data });
	}
	
	private void initViews(BaseActivity activity){
		LayoutInflater inflater = LayoutInflater.from(activity);
		// No parent is given, so the returned view is not attached anywhere until the caller adds
		// it.
		view = inflater.inflate( R.layout.full_chart_screen, null);	
		
		board =(BaseBoard) view.findViewById(R.id.base_board);
		// The board is kept invisible so nothing is drawn before the data is parsed.
		board.setVisibility(View.INVISIBLE);

		legendLayout = (LinearLayout)view.findViewById(R.id.layout_refer);
				// Two legend rows; the color keys "_linec1" and "_linec2" match the line color
				// keys in drawCharts, so the dots and lines agree.
				for (int i = 0; i <2; i ++){
					View legendView = inflater.inflate(R.layout.legend_entry, null);  
					ImageButton radio = (ImageButton)legendView.findViewById(R.id.button);				
					CircleView label = (CircleView)legendView.findViewById(R.id.name_logo);
					label.setColor(ChartUtils.getSkinColorId(activity, "_linec"+(i+1)));	
					radio.setFocusable(true);
					radio.setFocusableInTouchMode(true);					
					radio.requestFocus();
					radio.requestFocusFromTouch();
					
					TextView tvquanc = (TextView) legendView.findViewById(R.id.cha_text);
					// Theme mode 1 means the night skin, which gives the legend text the night
					// title color.
					if(themeMode == 1){
						tvquanc.setTextColor(activity.getResources().getColor(R.color.title_night));
					}
					
					// Row 0 (expectation index) starts checked with labels on; row 1 (confidence
					// index) starts unchecked, matching lineOneState 2 and lineTwoState 1.
					if(i==0){
						radio.setImageResource(R.drawable.btn_check_on);
						tvquanc.setText("消费者预期指数");
						
						radio.setOnTouchListener(new GrowthLabelToggleListener( this, radio));
					}else{
						radio.setImageResource(R.drawable.btn_check_off);
						tvquanc.setText("消费者信心指数");
						
						radio.setOnTouchListener(new ToggleSecondLabelListener( this, radio));
					}
					
					legendLayout.addView(legendView);
				}
				// The legend container and the source text get their own touch listeners in
				// addition to the per-row buttons.
				legendLayout.setOnTouchListener(new PanelTouchConsumer(this));
				
				((TextView)view.findViewById(R.id.tv_source)).setOnTouchListener(new IgnoreTouchListener(this));
						
	}

	/**
	 * Expects list.get(0) and list.get(1) to be lists of data sets; fewer than two elements throws
	 * IndexOutOfBoundsException partway through, after consumerOneChart has been built.
	 */
	static void drawCharts(ConsumerIndexView owner, List list, BaseActivity activity){
		// Unlike PriceIndexView, which adds 1, this passes startIndex as is.
		ChartUtils.applyDefaultBoardStyle(activity, owner.board, owner.startIndex, "百分比", "", "", owner.dataList);
		owner.consumerOneChart = new LineChart();
		owner.consumerOneChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		owner.consumerOneChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.consumerOneChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.consumerOneChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.consumerOneChart.setDisPlayGrid(true);
		owner.consumerOneChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		owner.consumerOneChart.setDataSets((List) list.get(0));
		owner.consumerOneChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
		owner.consumerOneChart.setPointInColor(activity.getResources().getColor(2131427361));
		owner.consumerOneChart.setShowLabel(true);
		// The second chart copies the first chart's point, line and label sizing but not its grid
		// settings, so only consumerOneChart is configured for a grid.
		owner.consumerTwoChart = new LineChart();
		owner.consumerTwoChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.consumerTwoChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.consumerTwoChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
		owner.consumerTwoChart.setPointInColor(activity.getResources().getColor(2131427361));
		owner.consumerTwoChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.consumerTwoChart.setDataSets((List) list.get(1));
		owner.board.addChart(owner.consumerOneChart, 0);
		owner.board.addChart(owner.consumerTwoChart, 0);
		// Only the upper bound is padded: maxRatio 50 and minRatio 10 give an axis from 60 down to
		// 10.
		ChartUtils.setYAxisLabels(activity, 1.2 * owner.maxRatio, owner.minRatio, owner.startIndex, owner.board, true, false, 0.0, 0.0, true, false);
		if(owner.themeMode == 1){
			owner.consumerOneChart.setLabelColor(activity.getResources().getColor(R.color.title_night));
			owner.consumerTwoChart.setLabelColor(activity.getResources().getColor(R.color.title_night));
			// Only consumerOneChart's grid is faded in night mode, because it alone is configured
			// for a grid.
			owner.consumerOneChart.getGridPaint().setAlpha(30);
		}
		owner.board.setVisibility(View.VISIBLE);
		// Redraw request that can be made from any thread.
		owner.board.postInvalidate();
	}
	
}

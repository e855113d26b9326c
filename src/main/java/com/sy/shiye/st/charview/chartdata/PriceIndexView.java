/*
 * Builds a full-screen view that plots two line series, CPI and PPI monthly year-on-year growth,
 * on one board. The constructor builds the layout and legend right away, hides the board, and
 * hands the raw data string to CpiDataTask. drawCharts is static and package-visible and takes the
 * view as owner. It needs a list whose first element is the CPI data sets and whose second is the
 * PPI data sets. It builds both charts, sets the axis from maxRatio and minRatio, and only then
 * shows the board.
 */
package com.sy.shiye.st.charview.chartdata;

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

public final class PriceIndexView{
	View view;
	BaseBoard board;
	LineChart cpiChart;
	LineChart ppiChart;
	String unit;
	private LinearLayout legendLayout;
	int themeMode;
	/**
	 * Upper end of the value axis; drawCharts scales it by 1.2, so a maximum of 5.0 gives an axis
	 * top of 6.0.
	 */
	double maxRatio;
	double minRatio;
	int startIndex = 0;
	private String sourceText = "";
	/**
	 * Handed unchanged to ChartUtils.applyDefaultBoardStyle when the board is styled.
	 */
	List dataList;

	// 2: line labels shown, 1: hidden
	int lineOneState = 2;
	/**
	 * The second series starts with labels off, matching its unchecked legend image and the fact
	 * that drawCharts never turns labels on for ppiChart.
	 */
	int lineTwoState = 1;
	
	public final View getView(){
		return view;
	}
	
	/**
	 * The view is usable as soon as this returns, but its board stays invisible until drawCharts
	 * runs with parsed data.
	 */
	public PriceIndexView(BaseActivity activity, String data ){
		initViews(activity);	
		new CpiDataTask(this,activity).execute(new String[] { data });
	}
	
	private void initViews(BaseActivity activity){
		LayoutInflater inflater = LayoutInflater.from(activity);
		// Inflated with no parent, so the caller must attach getView() to a container itself.
		view = inflater.inflate( R.layout.full_chart_screen, null);	
		
		board =(BaseBoard) view.findViewById(R.id.base_board);
		// Hidden so an empty board is not shown while the data is still loading.
		board.setVisibility(View.INVISIBLE);

		legendLayout = (LinearLayout)view.findViewById(R.id.layout_refer);
				// Builds two legend rows; "_linec"+(i+1) gives the same skin keys "_linec1" and
				// "_linec2" that drawCharts uses for the line colors, so each legend dot matches
				// its line.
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
					// Theme mode 1 is the night skin, which switches the legend text to the night
					// title color.
					if(themeMode == 1){
						tvquanc.setTextColor(activity.getResources().getColor(R.color.title_night));
					}
					
					// The first row (CPI) starts checked and the second (PPI) unchecked, in line
					// with lineOneState 2 and lineTwoState 1.
					if(i==0){
						radio.setImageResource(R.drawable.btn_check_on);
						tvquanc.setText("CPI月度同比增长率");
						
						radio.setOnTouchListener(new CpiSeriesToggleListener( this, radio));
					}else{
						radio.setImageResource(R.drawable.btn_check_off);
						tvquanc.setText("PPI月度同比增长率");
						
						radio.setOnTouchListener(new PpiSeriesToggleListener( this, radio));
					}
					
					legendLayout.addView(legendView);
				}
				// The legend container and the source text each get their own touch listener,
				// separate from the two check buttons.
				legendLayout.setOnTouchListener(new PanelTouchListener(this));
				
				((TextView)view.findViewById(R.id.tv_source)).setOnTouchListener(new InnerTouchListener(this));
						
	}

	/**
	 * The order matters: style the board, build and add both charts, set the y-axis labels, apply
	 * night colors, then make the board visible and request a redraw.
	 */
	static void drawCharts(PriceIndexView owner, List list, BaseActivity activity){
		// Passes startIndex + 1 as the board's start position, while ConsumerIndexView passes
		// startIndex unchanged.
		ChartUtils.applyDefaultBoardStyle(activity, owner.board, owner.startIndex + 1, "百分比", "", "", owner.dataList);
		owner.cpiChart = new LineChart();
		owner.cpiChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		owner.cpiChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.cpiChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.cpiChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.cpiChart.setDisPlayGrid(true);
		owner.cpiChart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		// Reads element 0 as the CPI data sets, so list must hold at least two lists; a shorter
		// list throws IndexOutOfBoundsException here or at element 1.
		owner.cpiChart.setDataSets((List) list.get(0));
		owner.cpiChart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
		owner.cpiChart.setPointInColor(activity.getResources().getColor(2131427361));
		owner.cpiChart.setShowLabel(true);
		// Only cpiChart is given grid display, grid color and grid stroke settings; ppiChart gets
		// only line, point and label settings.
		owner.ppiChart = new LineChart();
		owner.ppiChart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.ppiChart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.ppiChart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec2"));
		owner.ppiChart.setPointInColor(activity.getResources().getColor(2131427361));
		owner.ppiChart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.ppiChart.setDataSets((List) list.get(1));
		owner.board.addChart(owner.cpiChart, 0);
		owner.board.addChart(owner.ppiChart, 0);
		// Pads only the top of the axis: with maxRatio 3.0 and minRatio -1.0 the range passed is
		// 3.6 down to -1.0.
		ChartUtils.setYAxisLabels(activity, 1.2 * owner.maxRatio, owner.minRatio, owner.startIndex, owner.board, true, false, 0.0, 0.0, true, false);
		if(owner.themeMode == 1){
			owner.cpiChart.setLabelColor(activity.getResources().getColor(R.color.title_night));
			owner.ppiChart.setLabelColor(activity.getResources().getColor(R.color.title_night));
			// Only cpiChart's grid is dimmed, since it is the only chart configured to display a
			// grid.
			owner.cpiChart.getGridPaint().setAlpha(30);
		}
		owner.board.setVisibility(View.VISIBLE);
		// postInvalidate asks for a redraw through the view's message queue, so it does not need
		// to be called on the UI thread.
		owner.board.postInvalidate();
	}
	
}

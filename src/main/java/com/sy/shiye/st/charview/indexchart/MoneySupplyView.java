/*
 * Builds a full-screen view with one line chart whose legend text depends on chartType: 2 gives
 * M1/M2 liquidity, anything else gives new credit year-on-year growth. The constructor inflates
 * the layout, hides the board, adds one checked legend row bound to MoneyToggleListener, and
 * starts FlowRateLoadTask with the data string. The static drawChart, given the owner and a flat
 * list of data sets, builds the chart, pads the y-axis range and shows the board. The field chart
 * stays null until drawChart runs, and state tracks whether its labels are shown.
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

/**
 * Full-screen single-line chart. FlowRateLoadTask loads the data, and the board stays hidden
 * until drawChart runs.
 */
public final class MoneySupplyView{
	//chartType为2时显示货币流动性(M1/M2)，否则显示新增信贷同比增长率。
	View view;
	String unit;
	BaseBoard board;
	LineChart chart;
	int chartType;
	private LinearLayout legendLayout;
	int themeMode;
	/**
	 * Bounds of the value axis; drawChart pads both by 5% before passing them on.
	 */
	double maxRatio;
	double minRatio;
	int startIndex = 0;
	private String sourceText = "";
	List dataList;

	// 2: line labels shown, 1: hidden
	int state = 2;
	
	public final View getView(){
		return view;
	}
	
	/**
	 * Everything, including the single legend row, is built here; the load task is started last,
	 * after the legend exists.
	 */
	public MoneySupplyView(BaseActivity activity, String data ,int type){
		LayoutInflater inflater;
		this.chartType = type;
		inflater = LayoutInflater.from(activity);
		view = inflater.inflate( R.layout.full_chart_screen, null);			
		board =(BaseBoard) view.findViewById(R.id.base_board);
		// Kept invisible until drawChart has data to show.
		board.setVisibility(View.INVISIBLE);
		legendLayout = (LinearLayout)view.findViewById(R.id.layout_refer);
		
				View legendView = inflater.inflate(R.layout.legend_entry, null);  
				ImageButton radio = (ImageButton)legendView.findViewById(R.id.button);				
				CircleView label = (CircleView)legendView.findViewById(R.id.name_logo);
				// "_linec"+(1) yields "_linec1", the same key drawChart uses for the line color.
				label.setColor(ChartUtils.getSkinColorId(activity, "_linec"+(1)));				
				TextView tvquanc = (TextView) legendView.findViewById(R.id.cha_text);
				radio.setImageResource(R.drawable.btn_check_on);
				
				// Theme mode 1 selects the night title color for the legend text.
				if(themeMode == 1){
					tvquanc.setTextColor(activity.getResources().getColor(R.color.title_night));
				}
				
				if(chartType ==2){
					tvquanc.setText("货币流动性(M1/M2)");
				}else{
					tvquanc.setText("新增信贷同比增长率");
				}

				
				// MoneyToggleListener checks chart for null, so tapping before the data loads only
				// flips state and the image.
				radio.setOnTouchListener(new MoneyToggleListener( this, radio));
				legendLayout.addView(legendView);
				new FlowRateLoadTask(this,activity).execute(new String[] { data });
	}

	/**
	 * Unlike the two-series views, list is passed straight to setDataSets. The padding widens the
	 * range whatever the sign: a maxRatio of 10 becomes 10.5 and one of -2 becomes -1.9. A
	 * minRatio of 4 becomes 3.8 and one of -3 becomes -3.15.
	 */
	static void drawChart(MoneySupplyView owner, List list, BaseActivity activity){
		ChartUtils.applyDefaultBoardStyle(activity, owner.board, owner.startIndex, "百分比", "", "", owner.dataList);
		owner.chart = new LineChart();
		owner.chart.setLineColor(ChartUtils.getSkinColorId(activity, "_linec1"));
		owner.chart.setPointSize((int) (7.0F * AppConfig.getThirdScreenWidth()));
		owner.chart.setLineWidth(5.0F * AppConfig.getThirdScreenWidth());
		owner.chart.getLabelPaint().setTextSize(30.0F * AppConfig.getThirdScreenWidth());
		owner.chart.setDisPlayGrid(true);
		// Turns on the gradient fill under the line, running from "_one_shdowc1" to "_one_shdowc2"
		// at alpha value 100.
		owner.chart.setDisplayUnderLineShadow(true);
		owner.chart.setAlphaValue(100);
		owner.chart.setUnderLineFromColor(ChartUtils.getSkinColorId(activity, "_one_shdowc1"));
		owner.chart.setUnderLineToColor(ChartUtils.getSkinColorId(activity, "_one_shdowc2"));
		owner.chart.getGridPaint().setColor(ChartUtils.getSkinColorId(activity, "_one_gridc"));
		owner.chart.setDataSets(list);
		owner.chart.getGridPaint().setStrokeWidth(2.0F * AppConfig.getThirdScreenWidth());
		owner.chart.setPointInColor(activity.getResources().getColor(2131427361));
		owner.chart.setShowLabel(true);
		owner.board.addChart(owner.chart, 0);
		// pad the value range by 5% away from zero on both ends
		ChartUtils.setYAxisLabels(activity, owner.maxRatio > 0.0 ? 1.05 * owner.maxRatio : 0.95 * owner.maxRatio,
				owner.minRatio > 0.0 ? 0.95 * owner.minRatio : 1.05 * owner.minRatio, owner.startIndex, owner.board,
				true, false, 0.0, 0.0, true, false);
		if(owner.themeMode == 1){
			owner.chart.setLabelColor(activity.getResources().getColor(R.color.title_night));
			// Night mode gives the labels the night color and fades the grid paint to alpha 30.
			owner.chart.getGridPaint().setAlpha(30);
		}
		owner.board.setVisibility(View.VISIBLE);
		// Safe to call from a non-UI thread, because the redraw is posted to the view's queue.
		owner.board.postInvalidate();
	}
	
}
